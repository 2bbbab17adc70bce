/*
 * Formats Date values as text. formatDate goes through DateFormatter with an optional time zone,
 * and formatDateSimple uses SimpleDateFormat directly. The $default variants fill in omitted
 * arguments from a bit mask before delegating. The time-span methods pass the millisecond
 * difference to TimeUtils.formatDuration.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import common.DateFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {

  public static final String formatDate(Date _this$formatDate, String sdfPattern, Locale locale, String timeZone) {
    Intrinsics.checkNotNullParameter(_this$formatDate, "<this>");
    Intrinsics.checkNotNullParameter(sdfPattern, "sdfPattern");
    Intrinsics.checkNotNullParameter(locale, "locale");
    Intrinsics.checkNotNullParameter(timeZone, "timeZone");
    DateFormatter dateFormatter = new DateFormatter(sdfPattern, locale);
    // An empty zone skips setTimeZone, so the formatter keeps its own default.
    if (timeZone.length() > 0) {
      dateFormatter.setTimeZone(timeZone);
    }
    return dateFormatter.format(_this$formatDate);
  }
  /**
   * Mask bits choose defaults: 1 gives "dd MMM yyyy", 2 the default locale and 4 an empty time
   * zone. For example, mask 2, as used by TimeUtils.formatDate, keeps the given pattern and zone
   * and replaces only the locale.
   */
  public static String formatDate$default(Date _this$formatDate, String sdfPattern, Locale locale, String timeZone, int mask, Object marker) {
    if ((mask & 1) != 0) {
      sdfPattern = "dd MMM yyyy";
    }
    if ((mask & 2) != 0) {
      locale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
    }
    if ((mask & 4) != 0) {
      timeZone = "";
    }
    return formatDate(_this$formatDate, sdfPattern, locale, timeZone);
  }

  public static final String formatDateSimple(Date _this$formatDate, String sdfPattern, Locale locale) {
    Intrinsics.checkNotNullParameter(_this$formatDate, "<this>");
    Intrinsics.checkNotNullParameter(sdfPattern, "sdfPattern");
    Intrinsics.checkNotNullParameter(locale, "locale");
    String format = new SimpleDateFormat(sdfPattern, locale).format(_this$formatDate);
    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
    return format;
  }

  /**
   * Bit 1 substitutes "yyyyMMdd" and bit 2 the default locale.
   */
  public static String formatDateSimple$default(Date _this$formatDate, String sdfPattern, Locale locale, int mask, Object marker) {
    if ((mask & 1) != 0) {
      sdfPattern = "yyyyMMdd";
    }
    if ((mask & 2) != 0) {
      locale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
    }
    return formatDateSimple(_this$formatDate, sdfPattern, locale);
  }

  public static final String formatTimeSpan(Date this_formatTimeSpan, Date date2) {
    Intrinsics.checkNotNullParameter(this_formatTimeSpan, "<this>");
    Intrinsics.checkNotNullParameter(date2, "date2");
    // Uses this date minus date2. When date2 is later the difference is negative, and
    // formatDuration returns "" (for example, -5000 ms gives seconds -5, which fails every
    // branch). maxDays 0 shows any span of a full day or more in days.
    return TimeUtils.formatDuration(this_formatTimeSpan.getTime() - date2.getTime(), 0);
  }

  public static final String formatTimeSpanTruncated(Date this_formatTimeSpanTruncated, Date date2) {
    Intrinsics.checkNotNullParameter(this_formatTimeSpanTruncated, "<this>");
    Intrinsics.checkNotNullParameter(date2, "date2");
    // maxDays 1 keeps spans under two days in hours and minutes. For example, 30 hours gives days
    // 1, which is not above 1, so the result is "30h".
    return TimeUtils.formatDuration(this_formatTimeSpanTruncated.getTime() - date2.getTime(), 1);
  }
}
