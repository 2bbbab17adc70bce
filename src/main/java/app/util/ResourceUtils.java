/*
 * Resource helpers: a drawable lookup that delegates to ContextUtils, and a dp-to-pixel
 * conversion.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceUtils {

  public static final Drawable getDrawable(int drawableResId, Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return ContextUtils.getDrawable(context, drawableResId);
  }

  /**
   * Uses the system display density rather than an app context. For example, a density of 2.0
   * turns 16 dp into 32.0 px.
   */
  public static final float dpToPixels(int dp) {
    float f = dp;
    return Resources.getSystem().getDisplayMetrics().density * f;
  }
}
