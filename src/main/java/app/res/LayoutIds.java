/*
 * Holds three mutable int ids named id_ plus their hexadecimal value.
 */
package app.res;

public final class LayoutIds {
    public static int id_7f0b0002 = 2131427330;
    public static int id_7f0b0028 = 2131427368;
    public static int id_7f0b0034 = 2131427380;
}
