package app.resources;

import com.dalrotia.mdesmdp.R;

/** The app's layout ids under the names the code uses (R.layout). */
public final class LayoutIds {
  public static int layout_launch_page = R.layout.layout_launch_page;
  public static int layout_splash_screen = R.layout.layout_splash_screen;
  public static int layout_custom_header = R.layout.layout_custom_header;
  public static int layout_field_selector = R.layout.layout_field_selector;
  public static int layout_action_panel = R.layout.layout_action_panel;
}
