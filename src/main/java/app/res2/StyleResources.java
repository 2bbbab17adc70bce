/*
 * Two static int fields, each name giving its own value in hexadecimal.
 */
package app.res2;

public final class StyleResources {
    public static int style7f140150 = 2132017488;
    public static int style7f140263 = 2132017763;
}
