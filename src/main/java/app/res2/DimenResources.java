/*
 * Five static int fields in ascending order, each name ending in its own value in hexadecimal, all
 * beginning 0x7f07.
 */
package app.res2;

public final class DimenResources {
    public static int dimen7f07036a = 2131166058;
    public static int dimen7f070384 = 2131166084;
    public static int dimen7f070388 = 2131166088;
    public static int dimen7f070389 = 2131166089;
    public static int dimen7f07039b = 2131166107;
}
