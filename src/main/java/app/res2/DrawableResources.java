/*
 * Four static int fields whose hex name suffix equals their value, e.g. 0x7f0801ef = 2131231215.
 */
package app.res2;

public final class DrawableResources {
    public static int drawable7f0801ef = 2131231215;
    public static int drawable7f08020c = 2131231244;
    public static int drawable7f080335 = 2131231541;
    public static int drawable7f080336 = 2131231542;
}
