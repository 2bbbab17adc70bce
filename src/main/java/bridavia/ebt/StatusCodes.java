/*
 * Gathers the string resource ids for the tag service's status messages as constants, one per
 * code, plus a fallback. The code appears only in the field name, with negative codes spelled with
 * Minus.
 */
package bridavia.ebt;

import com.dalrotia.mdesmdp.R;

/** The texts of the tag service's status codes (string resources), one per code that status.StatusCodeMapping knows. */
public final class StatusCodes {
    /**
     * Private, so no instance can be made from outside; the class only holds constants.
     */
    private StatusCodes() {
    }

    /**
     * Unlike the other fields, its name ties it to no status code.
     */
    public static final int fallback = R.string.ebt_status_fallback;
    public static final int code1 = R.string.ebt_status_1;
    public static final int code0 = R.string.ebt_status_0;
    /**
     * Each value is a resource id, not the code itself: codeMinus33 holds the id of the text for
     * code -33.
     */
    public static final int codeMinus33 = R.string.ebt_status_minus33;
    public static final int codeMinus34 = R.string.ebt_status_minus34;
    public static final int codeMinus35 = R.string.ebt_status_minus35;
    public static final int codeMinus36 = R.string.ebt_status_minus36;
    public static final int codeMinus37 = R.string.ebt_status_minus37;
    public static final int codeMinus53 = R.string.ebt_status_minus53;
    public static final int codeMinus54 = R.string.ebt_status_minus54;
    public static final int codeMinus55 = R.string.ebt_status_minus55;
    public static final int codeMinus56 = R.string.ebt_status_minus56;
    public static final int codeMinus57 = R.string.ebt_status_minus57;
    public static final int codeMinus71 = R.string.ebt_status_minus71;
    public static final int codeMinus72 = R.string.ebt_status_minus72;
    public static final int codeMinus81 = R.string.ebt_status_minus81;
    public static final int codeMinus82 = R.string.ebt_status_minus82;
    public static final int codeMinus93 = R.string.ebt_status_minus93;
    public static final int codeMinus97 = R.string.ebt_status_minus97;
    public static final int codeMinus98 = R.string.ebt_status_minus98;
    public static final int codeMinus99 = R.string.ebt_status_minus99;
    public static final int codeMinus100 = R.string.ebt_status_minus100;
    public static final int codeMinus101 = R.string.ebt_status_minus101;
    public static final int codeMinus102 = R.string.ebt_status_minus102;
    public static final int codeMinus103 = R.string.ebt_status_minus103;
    public static final int codeMinus113 = R.string.ebt_status_minus113;
    public static final int codeMinus128 = R.string.ebt_status_minus128;
    public static final int codeMinus129 = R.string.ebt_status_minus129;
    public static final int codeMinus130 = R.string.ebt_status_minus130;
    public static final int codeMinus131 = R.string.ebt_status_minus131;
    /**
     * Declared after codeMinus131 although its number is lower; each field stands alone, so the
     * order of declaration has no effect.
     */
    public static final int codeMinus127 = R.string.ebt_status_minus127;
}
