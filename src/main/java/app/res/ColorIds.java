/*
 * Holds mutable static int fields named id_ plus their hexadecimal value, all within 0x7f080000 to
 * 0x7f08ffff, a range that no other class here shares.
 */
package app.res;

public final class ColorIds {
    public static int id_7f0800e1 = 2131230945;
    public static int id_7f0801f0 = 2131231216;
    public static int id_7f08020d = 2131231245;
    public static int id_7f0802e8 = 2131231464;
    public static int id_7f0802ea = 2131231466;
    public static int id_7f0802f4 = 2131231476;
    public static int id_7f0802f5 = 2131231477;
    public static int id_7f0802f6 = 2131231478;
    public static int id_7f0802ff = 2131231487;
    public static int id_7f080300 = 2131231488;
    public static int id_7f080302 = 2131231490;
    public static int id_7f080308 = 2131231496;
    /**
     * 0x318 is 792, so 2131230720 + 792 = 2131231512.
     */
    public static int id_7f080318 = 2131231512;
}
