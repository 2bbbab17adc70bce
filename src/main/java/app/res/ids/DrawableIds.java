/*
 * Holds six public static int fields with fixed numeric values. Being non-final, they can be
 * reassigned by any code.
 */
package app.res.ids;

public final class DrawableIds {

    public static int drawableId1 = 2130837511;
    public static int drawableId2 = 2130837512;
    public static int drawableId3 = 2130837513;
    public static int drawableId4 = 2130837514;
    public static int drawableId5 = 2130837515;
    public static int drawableId6 = 2130837516;

}
