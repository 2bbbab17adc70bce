/*
 * Holds mutable static int fields named id_ plus their hexadecimal value, all between 0x7f0d0000
 * and 0x7f0dffff and in ascending order; the values fall into short runs of consecutive numbers.
 */
package app.res;

public final class MenuIds {
    /**
     * 0x7f0d0000 is 2131558400 and 0x6b is 107, giving 2131558507.
     */
    public static int id_7f0d006b = 2131558507;
    public static int id_7f0d006c = 2131558508;
    public static int id_7f0d006d = 2131558509;
    public static int id_7f0d006e = 2131558510;
    public static int id_7f0d006f = 2131558511;
    public static int id_7f0d0070 = 2131558512;
    public static int id_7f0d0077 = 2131558519;
    public static int id_7f0d0078 = 2131558520;
    public static int id_7f0d0079 = 2131558521;
    /**
     * Values jump from 2131558521 to 2131558677, a gap of 156, matching 0x115 − 0x79.
     */
    public static int id_7f0d0115 = 2131558677;
    public static int id_7f0d0116 = 2131558678;
    public static int id_7f0d0117 = 2131558679;
    public static int id_7f0d0119 = 2131558681;
    public static int id_7f0d011a = 2131558682;
    public static int id_7f0d011b = 2131558683;
    public static int id_7f0d0125 = 2131558693;
    public static int id_7f0d0126 = 2131558694;
    public static int id_7f0d0127 = 2131558695;
    public static int id_7f0d0129 = 2131558697;
    public static int id_7f0d012b = 2131558699;
    public static int id_7f0d012e = 2131558702;
    public static int id_7f0d012f = 2131558703;
    public static int id_7f0d0130 = 2131558704;
    public static int id_7f0d0131 = 2131558705;
    public static int id_7f0d0134 = 2131558708;
    /**
     * Last and highest value: 0x135 is 309, so 2131558709.
     */
    public static int id_7f0d0135 = 2131558709;
}
