/*
 * Holds three public static int fields with fixed values, none of them final.
 */
package app.res.ids;

public final class ViewIds {

    public static int viewId1 = 2131362603;
    public static int viewId2 = 2131363478;
    public static int viewId3 = 2131363859;

}
