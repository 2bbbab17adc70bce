/*
 * Holds one mutable int, 2131820544, named by its hexadecimal value 0x7f110000.
 */
package app.res;

public final class PluralsIds {
    public static int id_7f110000 = 2131820544;
}
