/*
 * Fragment versions of ContextUtils helpers that use the fragment's context and do nothing when it
 * has none.
 */
package app.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentUtils {

  /**
   * Returns null when the fragment has no context, and Unit once the settings screen has been
   * requested.
   */
  public static final Unit openNotificationSettings(Fragment _this$openNotificationSettings) {
    Intrinsics.checkNotNullParameter(_this$openNotificationSettings, "<this>");
    Context context = _this$openNotificationSettings.getContext();
    Unit unit;
    if (context != null) {
      ContextUtils.openNotificationSettings(context);
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }
    return unit;
  }

  public static final boolean isNetworkConnected(Fragment _this$isNetworkConnected) {
    Intrinsics.checkNotNullParameter(_this$isNetworkConnected, "<this>");
    Context context = _this$isNetworkConnected.getContext();
    // A fragment without a context reports no connection.
    return context != null ? ContextUtils.isNetworkConnected(context) : false;
  }
}
