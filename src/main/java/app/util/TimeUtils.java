/*
 * Time helpers: midnight truncation, wrapping millis in a Date, GMT formatting through DateUtils,
 * and a compact duration text that uses localized unit suffixes.
 */
package app.util;

import localization.Localization;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TimeUtils {

  /**
   * Fields 11 to 14 are Calendar's hour-of-day, minute, second and millisecond, so this gives
   * midnight of that day in the default time zone.
   */
  public static final Calendar startOfDay(long _this$startOfDay) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(_this$startOfDay);
    cal.set(11, 0);
    cal.set(12, 0);
    cal.set(13, 0);
    cal.set(14, 0);
    Intrinsics.checkNotNullExpressionValue(cal, "apply(...)");
    return cal;
  }

  public static final Date toDate(long currentTime) {
    return new Date(currentTime);
  }

  public static final String formatDate(long currentTime, String sdfPattern) {
    Intrinsics.checkNotNullParameter(sdfPattern, "sdfPattern");
    Date date = new Date(currentTime);
    // Mask 2 takes the default locale and keeps the given pattern and the "GMT" zone.
    return DateUtils.formatDate$default(date, sdfPattern, null, "GMT", 2, null);
  }

  public static final String formatDuration(long duration, int maxDays) {
    String formatted;
    Localization localization = Localization.INSTANCE;
    String format = localization.getString("daysHoursMinsFormat");

    // Unit suffixes for days, hours, minutes and seconds, separated by ':'
    List<String> units = StringsKt.split(format == null || format.length() == 0 ? "d:h:m:s" : format, new String[]{":"}, false, 0);
    String d = units.get(0);
    String h = units.get(1);
    String m = units.get(2);
    String s = units.get(3);

    long millis = duration;
    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    // Each value is the whole duration truncated to that unit, not a remainder, so 90 minutes
    // gives minutes 90 and days 0.
    long days = timeUnit.toDays(millis);
    long minutes = timeUnit.toMinutes(millis);
    long seconds = timeUnit.toSeconds(millis);

    // Examples with maxDays 0: 25 hours gives "1d". With maxDays 1 the same span gives minutes
    // 1500, so "25h". 90 minutes gives "1h 30m" and 45 seconds gives "45s". Anything under one
    // second, or negative, gives "".
    if (days > maxDays) {
      formatted = days + d;
    } else if (minutes >= 60) {
      long hours = minutes / 60;
      long minutesRemainder = minutes % 60;
      if (minutesRemainder == 0) {
        formatted = hours + h;
      } else {
        formatted = hours + h + " " + minutesRemainder + m;
      }
    } else if (minutes > 0) {
      formatted = minutes + m;
    } else if (seconds > 0) {
      formatted = seconds + s;
    } else {
      formatted = "";
    }
    return formatted;
  }
}
