/*
 * Fifty-one static int fields, each name ending in its own value in hexadecimal, all sharing the
 * prefix 0x7f0d. The fields are static but not final, so Java does not inline them into callers as
 * compile-time constants, and every read fetches the one current shared value.
 */
package app.res2;

public final class LayoutResources {
    /**
     * The first run goes from 0x7f0d0164 to 0x7f0d017d in steps of one, except that 0x7f0d0168 is
     * skipped; e.g. 0x7f0d0164 = 2130706432 + 851968 + 356 = 2131558756.
     */
    public static int layout7f0d0164 = 2131558756;
    public static int layout7f0d0165 = 2131558757;
    public static int layout7f0d0166 = 2131558758;
    public static int layout7f0d0167 = 2131558759;
    public static int layout7f0d0169 = 2131558761;
    public static int layout7f0d016a = 2131558762;
    public static int layout7f0d016b = 2131558763;
    public static int layout7f0d016c = 2131558764;
    public static int layout7f0d016d = 2131558765;
    public static int layout7f0d016e = 2131558766;
    public static int layout7f0d016f = 2131558767;
    public static int layout7f0d0170 = 2131558768;
    public static int layout7f0d0171 = 2131558769;
    public static int layout7f0d0172 = 2131558770;
    public static int layout7f0d0173 = 2131558771;
    public static int layout7f0d0174 = 2131558772;
    public static int layout7f0d0175 = 2131558773;
    public static int layout7f0d0176 = 2131558774;
    public static int layout7f0d0177 = 2131558775;
    public static int layout7f0d0178 = 2131558776;
    public static int layout7f0d0179 = 2131558777;
    public static int layout7f0d017a = 2131558778;
    public static int layout7f0d017b = 2131558779;
    public static int layout7f0d017c = 2131558780;
    public static int layout7f0d017d = 2131558781;
    /**
     * Values drop here below the run above, so the fields are not in numeric order; this run
     * covers 0x7f0d0089 to 0x7f0d0091 with no gaps.
     */
    public static int layout7f0d0089 = 2131558537;
    public static int layout7f0d008a = 2131558538;
    public static int layout7f0d008b = 2131558539;
    public static int layout7f0d008c = 2131558540;
    public static int layout7f0d008d = 2131558541;
    public static int layout7f0d008e = 2131558542;
    public static int layout7f0d008f = 2131558543;
    public static int layout7f0d0090 = 2131558544;
    public static int layout7f0d0091 = 2131558545;
    /**
     * The last run covers 0x7f0d0150 to 0x7f0d0162 and skips 0x7f0d0157 and 0x7f0d015e, ending one
     * below where the first run starts.
     */
    public static int layout7f0d0150 = 2131558736;
    public static int layout7f0d0151 = 2131558737;
    public static int layout7f0d0152 = 2131558738;
    public static int layout7f0d0153 = 2131558739;
    public static int layout7f0d0154 = 2131558740;
    public static int layout7f0d0155 = 2131558741;
    public static int layout7f0d0156 = 2131558742;
    public static int layout7f0d0158 = 2131558744;
    public static int layout7f0d0159 = 2131558745;
    public static int layout7f0d015a = 2131558746;
    public static int layout7f0d015b = 2131558747;
    public static int layout7f0d015c = 2131558748;
    public static int layout7f0d015d = 2131558749;
    public static int layout7f0d015f = 2131558751;
    public static int layout7f0d0160 = 2131558752;
    public static int layout7f0d0161 = 2131558753;
    public static int layout7f0d0162 = 2131558754;
}
