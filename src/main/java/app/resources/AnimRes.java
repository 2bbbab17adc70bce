package app.resources;

import com.dalrotia.mdesmdp.R;

/** Dialog themes, their window animations and the colour shown with them. */
public final class AnimRes {
  public static int dialogTheme = R.style.FullScreenDialog;
  public static int enterAnimId = R.color.upgrade_status_bar;
  public static int exitAnimId = R.style.UpgradeDialogAnimation;
  public static int dialogAnimation = R.style.UiKitDialogAnimation;
}
