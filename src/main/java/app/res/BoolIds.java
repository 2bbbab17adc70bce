/*
 * Holds mutable static int fields named id_ plus their value in hexadecimal, all between
 * 0x7f060000 and 0x7f06ffff.
 */
package app.res;

public final class BoolIds {
    public static int id_7f0600a6 = 2131099814;
    public static int id_7f0600c2 = 2131099842;
    public static int id_7f060345 = 2131100485;
    public static int id_7f060360 = 2131100512;
    public static int id_7f06037b = 2131100539;
    public static int id_7f06037c = 2131100540;
    public static int id_7f06037f = 2131100543;
}
