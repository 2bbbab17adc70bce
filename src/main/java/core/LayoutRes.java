package core;

import com.dalrotia.mdesmdp.R;

/** The tag activities' layouts, each a host of the framework's navigation graph. */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int registerActivity = R.layout.ebt_activity_register;
    public static final int deregisterActivity = R.layout.ebt_activity_deregister;
    public static final int firmwareActivity = R.layout.ebt_activity_firmware;
    public static final int imageActivity = R.layout.ebt_activity_image;
    public static final int checkInActivity = R.layout.ebt_activity_check_in;
}
