/*
 * Twenty-five static int fields in ascending order, each named by its own value in hexadecimal
 * under the prefix 0x7f13; e.g. 0x7f130152 = 2130706432 + 1245184 + 338 = 2131951954.
 */
package app.res2;

public final class StringResources {
    public static int string7f130152 = 2131951954;
    public static int string7f130153 = 2131951955;
    public static int string7f130156 = 2131951958;
    /**
     * Values jump here from 0x7f130156 to 0x7f13028d, starting a nearly contiguous block that runs
     * through 0x7f1302ae.
     */
    public static int string7f13028d = 2131952269;
    public static int string7f130290 = 2131952272;
    public static int string7f130291 = 2131952273;
    public static int string7f130299 = 2131952281;
    public static int string7f13029b = 2131952283;
    public static int string7f13029c = 2131952284;
    public static int string7f13029e = 2131952286;
    public static int string7f13029f = 2131952287;
    public static int string7f1302a0 = 2131952288;
    public static int string7f1302a1 = 2131952289;
    public static int string7f1302a2 = 2131952290;
    public static int string7f1302a7 = 2131952295;
    public static int string7f1302a8 = 2131952296;
    public static int string7f1302a9 = 2131952297;
    public static int string7f1302aa = 2131952298;
    public static int string7f1302ab = 2131952299;
    public static int string7f1302ac = 2131952300;
    public static int string7f1302ad = 2131952301;
    public static int string7f1302ae = 2131952302;
    /**
     * The last three fields sit well above that block, at 0x7f13031b, 0x7f130357 and 0x7f130358.
     */
    public static int string7f13031b = 2131952411;
    public static int string7f130357 = 2131952471;
    public static int string7f130358 = 2131952472;
}
