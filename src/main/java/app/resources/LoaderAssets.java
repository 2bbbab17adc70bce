package app.resources;

import com.dalrotia.mdesmdp.R;

/** The loaders' Lottie animations under the names the code uses (R.raw). */
public final class LoaderAssets {
  public static int loadingAnimation = R.raw.loading_animation;
}
