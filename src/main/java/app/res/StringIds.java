/*
 * Holds mutable static int fields named id_ plus their hexadecimal value, all between 0x7f140000
 * and 0x7f14ffff. They are listed in ascending order, except that id_7f140445 comes after
 * id_7f140449, which changes no value.
 */
package app.res;

public final class StringIds {
    /**
     * 0x7f140000 is 2132017152; adding 0x1a3, which is 419, gives 2132017571.
     */
    public static int id_7f1401a3 = 2132017571;
    public static int id_7f1401d3 = 2132017619;
    public static int id_7f14020c = 2132017676;
    public static int id_7f140216 = 2132017686;
    public static int id_7f14023b = 2132017723;
    public static int id_7f140268 = 2132017768;
    public static int id_7f140332 = 2132017970;
    /**
     * id_7f140373 to id_7f140377 are five consecutive values, 2132018035 through 2132018039.
     */
    public static int id_7f140373 = 2132018035;
    public static int id_7f140374 = 2132018036;
    public static int id_7f140375 = 2132018037;
    public static int id_7f140376 = 2132018038;
    public static int id_7f140377 = 2132018039;
    public static int id_7f14037b = 2132018043;
    public static int id_7f14037c = 2132018044;
    public static int id_7f14037d = 2132018045;
    public static int id_7f140401 = 2132018177;
    public static int id_7f140403 = 2132018179;
    public static int id_7f140406 = 2132018182;
    public static int id_7f14042e = 2132018222;
    public static int id_7f14042f = 2132018223;
    public static int id_7f140437 = 2132018231;
    public static int id_7f140443 = 2132018243;
    public static int id_7f140449 = 2132018249;
    /**
     * 0x445 is 1093, so 2132017152 + 1093 = 2132018245, four below the field above.
     */
    public static int id_7f140445 = 2132018245;
    public static int id_7f14044f = 2132018255;
    public static int id_7f140450 = 2132018256;
    public static int id_7f140453 = 2132018259;
    public static int id_7f140457 = 2132018263;
    public static int id_7f140458 = 2132018264;
    public static int id_7f140493 = 2132018323;
    public static int id_7f14049b = 2132018331;
}
