package core;

import com.dalrotia.mdesmdp.R;

/** The EBT framework's pictures: the tag products and the success and error marks. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int rimowa = R.drawable.ebt_product_rimowa;
    public static final int bridavia = R.drawable.ebt_product_bridavia;
    public static final int bridaviaFlex = R.drawable.ebt_product_bridavia_flex;
    public static final int SUCCESS = R.drawable.ebt_result_success;
    public static final int ERROR = R.drawable.ebt_result_error;
}
