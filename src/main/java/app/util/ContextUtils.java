/*
 * Extension-style helpers on Context. They cover fixing the font scale, opening URLs, resolving
 * colours and drawables, opening notification settings, reading layout direction and connectivity,
 * tinting status bars and switching the app language. openUrl picks openUrlInCustomTab when Chrome
 * is installed and openUrlInBrowser otherwise. openUrlInCustomTab itself falls back to
 * openUrlInBrowser when no activity can show the tab.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Patterns;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;


import localization.Localization;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class ContextUtils {

  /**
   * Copies the current configuration with fontScale set to 1, so text in the returned context
   * ignores the user's system font size. A null context gives null.
   */
  public static final Context withDefaultFontScale(Context _this$withDefaultFontScale) {
    Context context;
    if (_this$withDefaultFontScale != null) {
      Configuration configuration = new Configuration(_this$withDefaultFontScale.getResources().getConfiguration());
      configuration.fontScale = 1;
      context = _this$withDefaultFontScale.createConfigurationContext(configuration);
    } else {
      context = null;
    }
    return context;
  }

  public static final void openUrlInCustomTab(Context _this$openUrlInCustomTab, String url, int color) {
    Intrinsics.checkNotNullParameter(_this$openUrlInCustomTab, "<this>");
    Intrinsics.checkNotNullParameter(url, "url");
    // A URL that fails Patterns.WEB_URL is logged and dropped; no fallback is tried.
    if (!Patterns.WEB_URL.matcher(url).matches()) {
      Logger.warning("Invalid URL: " + url);
      return;
    }
    try {
      CustomTabsIntent.Builder customTabsIntentBuilder = new CustomTabsIntent.Builder();
      customTabsIntentBuilder.setToolbarColor(color);
      customTabsIntentBuilder.setShowTitle(true);
      CustomTabsIntent customTabsIntent = customTabsIntentBuilder.build();
      Intrinsics.checkNotNullExpressionValue(customTabsIntent, "build(...)");

      // launchUrl starts this same intent, so setting its package below pins the launch to Chrome.
      // The data set here is used only for the activity query.
      Intent chromeIntent = customTabsIntent.intent;
      chromeIntent.setData(Uri.parse(url));

      PackageManager pm = _this$openUrlInCustomTab.getPackageManager();

      int flags = PackageManager.MATCH_DEFAULT_ONLY;
      List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(chromeIntent, flags);
      Intrinsics.checkNotNullExpressionValue(resolvedActivityList, "queryIntentActivities(...)");

      // Prefer Chrome when it is among the activities that can handle the URL
      for (ResolveInfo info : resolvedActivityList) {
        String packageName = info.activityInfo.packageName;
        if (Intrinsics.areEqual(packageName, "com.android.chrome")) {
          chromeIntent.setPackage(packageName);
        }
      }
      customTabsIntent.launchUrl(_this$openUrlInCustomTab, Uri.parse(url));

    } catch (ActivityNotFoundException e) {
      openUrlInBrowser(_this$openUrlInCustomTab, url);
    }
  }

  /**
   * Opens the URL in the default browser; logs when no app can open it.
   */
  public static final void openUrlInBrowser(Context context, String url) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    Intrinsics.checkNotNullParameter(url, "url");
    try {
      // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as the
      // application context.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    } catch (ActivityNotFoundException e) {
      Logger.warning("No browser for " + url);
    }
  }

  public static final int getColor(Context _this$color, int colorResId) {
    Intrinsics.checkNotNullParameter(_this$color, "<this>");
    return ContextCompat.getColor(_this$color, colorResId);
  }

  public static final Drawable getDrawable(Context _this$drawable, int drawableResId) {
    Intrinsics.checkNotNullParameter(_this$drawable, "<this>");
    return ContextCompat.getDrawable(_this$drawable, drawableResId);
  }

  public static final void openNotificationSettings(Context context) {
    try {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intent intent = new Intent();
      // API 26 and above use the platform extra. Older versions get the "app_package" and
      // "app_uid" extras instead.
      if (Build.VERSION.SDK_INT >= 26) {
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
      } else if (Build.VERSION.SDK_INT <= 25) {
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
      } else {
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra("app_package", context.getPackageName());
      }
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Logger.error(e);
    }
  }

  /**
   * True when the package manager knows the Chrome package. Flag 0 asks for no extra package
   * details.
   */
  public static final boolean isChromeInstalled(Context context) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    try {
      PackageInfo packageInfo = context.getPackageManager()
          .getPackageInfo("com.android.chrome", 0);
      Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
  /**
   * Declared Boolean but never returns null: a missing application context, resources or
   * configuration yields false. Layout direction 1 is the platform's right-to-left value.
   */
  public static final Boolean isRtlLayout(Context context) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    Context applicationContext = context.getApplicationContext();
    Boolean it;
    boolean z = false;
    if (applicationContext == null) {
      it = null;
    } else {
      Resources resources = applicationContext.getResources();
      if (resources == null) {
        it = null;
      } else {
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
          it = null;
        } else {
          it = configuration.getLayoutDirection() == 1;
        }
      }
    }
    if (it != null) {
      z = it;
    }
    return z;
  }

  public static final boolean isNetworkConnected(Context context) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
    ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;

    NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();

    // False when the connectivity service is unavailable or there is no active network.
    return networkInfo != null && networkInfo.isConnected();
  }

  public static final void openUrl(Context context, String url, int primaryColor) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    Intrinsics.checkNotNullParameter(url, "url");
    if (isChromeInstalled(context)) {
      openUrlInCustomTab(context, url, primaryColor);
    } else {
      openUrlInBrowser(context, url);
    }
  }

  /**
   * Handles a Dialog, a Fragment or an AppCompatActivity target; null or any other type does
   * nothing. A fragment that has no activity is skipped. The colour is resolved through the passed
   * context, not the target.
   */
  public static final void setStatusBarColor2(Context _this$setStatusBarColor2, Object target, int colorResId) {
    Intrinsics.checkNotNullParameter(_this$setStatusBarColor2, "<this>");
    if (target == null) {
      return;
    }
    if (target instanceof Dialog) {
      Window window = ((Dialog) target).getWindow();
      if (window != null) {
        window.setStatusBarColor(getColor(_this$setStatusBarColor2, colorResId));
      }
    } else if (target instanceof Fragment) {
      Activity activity = ((Fragment) target).getActivity();
      Window window = activity == null ? null : activity.getWindow();
      if (window != null) {
        window.setStatusBarColor(getColor(_this$setStatusBarColor2, colorResId));
      }
    } else if (target instanceof AppCompatActivity) {
      ((AppCompatActivity) target).getWindow().setStatusBarColor(getColor(_this$setStatusBarColor2, colorResId));
    }
  }

  public static final void setAppLanguage(Context _this$setAppLanguage, String langCode) {
    Intrinsics.checkNotNullParameter(_this$setAppLanguage, "<this>");
    Intrinsics.checkNotNullParameter(langCode, "langCode");
    Localization localization = Localization.INSTANCE;
    // The locale is built from langCode and the localized "displayLocaleCalendar" string, then set
    // as the JVM default. This affects Locale.getDefault users such as the DateUtils defaults.
    Locale locale = IntParser.toLocale(langCode, localization.getString("displayLocaleCalendar"));
    Locale.setDefault(locale);
    // The locale is written into the configuration taken from the application resources.
    // updateConfiguration then re-applies the resources' configuration with the current display
    // metrics.
    Configuration configuration = _this$setAppLanguage.getApplicationContext().getResources().getConfiguration();
    configuration.setLocale(locale);
    Resources resources = _this$setAppLanguage.getApplicationContext().getResources();
    resources.updateConfiguration(
        resources.getConfiguration(),
        resources.getDisplayMetrics());
  }
}
