/*
 * Six static int fields, each named with its own value written in hexadecimal.
 */
package app.res2;

public final class ColorResources {
    /**
     * For example, 0x7f06005a equals 2131099738.
     */
    public static int color7f06005a = 2131099738;
    public static int color7f060090 = 2131099792;
    public static int color7f06009c = 2131099804;
    public static int color7f0600e2 = 2131099874;
    public static int color7f0600ec = 2131099884;
    public static int color7f0603b8 = 2131100600;
}
