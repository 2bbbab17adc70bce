/*
 * Gives the framework fixed names for drawable resource ids taken from R at build time.
 */
package core;

import com.dalrotia.mdesmdp.R;

/** The EBT framework's pictures: the tag products, the success and error marks and the email field. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int rimowa = R.drawable.ebt_product_rimowa;
    public static final int bridavia = R.drawable.ebt_product_bridavia;
    public static final int bridaviaFlex = R.drawable.ebt_product_bridavia_flex;
    /**
     * Eight names share two pictures. SUCCESS, updateSuccess, updateSuccessIcon and
     * icUpdateSuccess all point to ebt_result_success, and the four error names all point to
     * ebt_result_error, so replacing either drawable changes every user of any of its names.
     */
    public static final int SUCCESS = R.drawable.ebt_result_success;
    public static final int ERROR = R.drawable.ebt_result_error;
    public static final int updateSuccess = R.drawable.ebt_result_success;
    public static final int updateError = R.drawable.ebt_result_error;
    public static final int updateSuccessIcon = R.drawable.ebt_result_success;
    public static final int updateErrorIcon = R.drawable.ebt_result_error;
    public static final int icUpdateSuccess = R.drawable.ebt_result_success;
    public static final int icUpdateFailed = R.drawable.ebt_result_error;
    /**
     * The normal and error states of the email field are separate drawables.
     */
    public static final int email_background = R.drawable.ebt_email_background;
    public static final int email_background_error = R.drawable.ebt_email_background_error;
}
