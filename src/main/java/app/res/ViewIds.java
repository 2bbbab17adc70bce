/*
 * Holds mutable static int fields named id_ plus their hexadecimal value, all between 0x7f0a0000
 * and 0x7f0affff and in ascending order. None is final, so code that reads them sees the current
 * value at run time rather than a copy folded in at compile time.
 */
package app.res;

public final class ViewIds {
    /**
     * 0x7f0a0000 is 2131361792; adding 0x170, which is 368, gives 2131362160.
     */
    public static int id_7f0a0170 = 2131362160;
    public static int id_7f0a018f = 2131362191;
    public static int id_7f0a019a = 2131362202;
    public static int id_7f0a01c2 = 2131362242;
    public static int id_7f0a01fe = 2131362302;
    public static int id_7f0a0265 = 2131362405;
    public static int id_7f0a0267 = 2131362407;
    public static int id_7f0a0268 = 2131362408;
    /**
     * 0x330 is 816, and 2131361792 + 816 = 2131362608.
     */
    public static int id_7f0a0330 = 2131362608;
    public static int id_7f0a03a6 = 2131362726;
    public static int id_7f0a0438 = 2131362872;
    public static int id_7f0a0439 = 2131362873;
    public static int id_7f0a043a = 2131362874;
    public static int id_7f0a043d = 2131362877;
    public static int id_7f0a043f = 2131362879;
    public static int id_7f0a0440 = 2131362880;
    public static int id_7f0a0442 = 2131362882;
    public static int id_7f0a0449 = 2131362889;
    /**
     * 0x47d is 1149; 2131361792 + 1149 = 2131362941.
     */
    public static int id_7f0a047d = 2131362941;
    public static int id_7f0a047f = 2131362943;
    public static int id_7f0a0480 = 2131362944;
    public static int id_7f0a0481 = 2131362945;
    public static int id_7f0a0482 = 2131362946;
    public static int id_7f0a0486 = 2131362950;
    public static int id_7f0a0487 = 2131362951;
    public static int id_7f0a0488 = 2131362952;
    public static int id_7f0a0489 = 2131362953;
    public static int id_7f0a048a = 2131362954;
    public static int id_7f0a048b = 2131362955;
    public static int id_7f0a048e = 2131362958;
    public static int id_7f0a0490 = 2131362960;
    public static int id_7f0a0491 = 2131362961;
    public static int id_7f0a0495 = 2131362965;
    public static int id_7f0a0497 = 2131362967;
    public static int id_7f0a049b = 2131362971;
    /**
     * id_7f0a04ae through id_7f0a04b3 are six consecutive values, 2131362990 to 2131362995.
     */
    public static int id_7f0a04ae = 2131362990;
    public static int id_7f0a04af = 2131362991;
    public static int id_7f0a04b0 = 2131362992;
    public static int id_7f0a04b1 = 2131362993;
    public static int id_7f0a04b2 = 2131362994;
    public static int id_7f0a04b3 = 2131362995;
    /**
     * Values jump from 2131362995 to 2131363330, a gap of 335, which is 0x602 − 0x4b3.
     */
    public static int id_7f0a0602 = 2131363330;
    public static int id_7f0a065b = 2131363419;
    public static int id_7f0a0685 = 2131363461;
    public static int id_7f0a0686 = 2131363462;
    /**
     * Two runs follow: 2131363566 and 2131363567, then 2131363570 through 2131363575.
     */
    public static int id_7f0a06ee = 2131363566;
    public static int id_7f0a06ef = 2131363567;
    public static int id_7f0a06f2 = 2131363570;
    public static int id_7f0a06f3 = 2131363571;
    public static int id_7f0a06f4 = 2131363572;
    public static int id_7f0a06f5 = 2131363573;
    public static int id_7f0a06f6 = 2131363574;
    public static int id_7f0a06f7 = 2131363575;
    public static int id_7f0a0726 = 2131363622;
    public static int id_7f0a07ca = 2131363786;
    /**
     * 0x808 is 2056, so the last and highest value is 2131361792 + 2056 = 2131363848.
     */
    public static int id_7f0a0808 = 2131363848;
}
