/*
 * Holds mutable static int fields named id_ plus their hexadecimal value, all between 0x7f130000
 * and 0x7f13ffff and in ascending order.
 */
package app.res;

public final class StyleIds {
    /**
     * 0x7f130000 is 2131951616 and 0xfb is 251, so the value is 2131951867.
     */
    public static int id_7f1300fb = 2131951867;
    public static int id_7f130116 = 2131951894;
    public static int id_7f130117 = 2131951895;
    public static int id_7f130118 = 2131951896;
    public static int id_7f13011a = 2131951898;
    public static int id_7f130159 = 2131951961;
    public static int id_7f13015b = 2131951963;
    public static int id_7f13019a = 2131952026;
    public static int id_7f1301da = 2131952090;
    public static int id_7f13023e = 2131952190;
    /**
     * id_7f130247 to id_7f13024c are six consecutive values, 2131952199 through 2131952204.
     */
    public static int id_7f130247 = 2131952199;
    public static int id_7f130248 = 2131952200;
    public static int id_7f130249 = 2131952201;
    public static int id_7f13024a = 2131952202;
    public static int id_7f13024b = 2131952203;
    public static int id_7f13024c = 2131952204;
    public static int id_7f130257 = 2131952215;
    public static int id_7f130258 = 2131952216;
    public static int id_7f13025d = 2131952221;
    public static int id_7f13025e = 2131952222;
    public static int id_7f130266 = 2131952230;
    /**
     * Five consecutive values start here, 2131952237 to 2131952241.
     */
    public static int id_7f13026d = 2131952237;
    public static int id_7f13026e = 2131952238;
    public static int id_7f13026f = 2131952239;
    public static int id_7f130270 = 2131952240;
    public static int id_7f130271 = 2131952241;
    public static int id_7f1302b1 = 2131952305;
    /**
     * 0x2f0 is 752, giving the class's highest value, 2131952368.
     */
    public static int id_7f1302f0 = 2131952368;
}
