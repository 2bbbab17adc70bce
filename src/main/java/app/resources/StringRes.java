package app.resources;

import com.dalrotia.mdesmdp.R;

/** String resources read through a holder. */
public final class StringRes {
  public static int appName = R.string.app_name;
  public static int defaultHeaderText = R.string.app_name;
  public static int mandatoryMark = R.string.enrol_mandatory_mark;
}
