/*
 * Holds four consecutive mutable int ids, 2130837538 to 2130837541, each named by its hexadecimal
 * value.
 */
package app.res;

public final class DrawableIds {
    public static int id_7f020022 = 2130837538;
    public static int id_7f020023 = 2130837539;
    public static int id_7f020024 = 2130837540;
    public static int id_7f020025 = 2130837541;
}
