package app.resources;

import com.dalrotia.mdesmdp.R;

/** Colours the code falls back on when the style table has none, under the names the code uses (R.color). */
public final class ColorDefaults {
  public static int thumbColor = R.color.uikit_toggle_thumb;
  public static int trackColor = R.color.uikit_toggle_track;
  public static int statusBar = R.color.uikit_loader_status_bar;
  public static int primary = R.color.enrol_primary;
  public static int timerActive = R.color.enrol_timer_active;
  public static String defaultBorder = "#FFB0B6BE";
  public static int pageHeaderBackground = R.color.boarding_pass_header_background;
}
