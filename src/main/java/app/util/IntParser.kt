package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.IllformedLocaleException
import java.util.Locale

/** Reads config and data strings as flags, numbers, locales, dates and drawables, and fills message templates. */
object IntParser {

    /** "{0}", "{1}"…, "%1$s"… or a bare "%s" (taken in turn). */
    private val placeholder = Regex("\\{(\\d+)\\}|%(\\d+)\\\$s|%s")

    /** An ISO date-time, "2024-05-01T18:30:05.000Z" or "2024-05-01 18:30". */
    private val isoDateTime = Regex("""(\d{4}-\d{2}-\d{2})[T ](\d{2}:\d{2})(:\d{2})?.*""")

    /**
     * A config flag: on when it reads "true" in any case (surrounding blanks ignored), off for any
     * other text; a null or blank value (a missing key) gives [default].
     */
    @JvmStatic
    @JvmOverloads
    fun parseBoolean(value: String?, default: Boolean = false): Boolean {
        val text = value?.trim()
        if (text.isNullOrEmpty()) return default
        return text.equals("true", ignoreCase = true)
    }

    /** The whole value as a decimal Int (surrounding blanks ignored), or 0 when it is not one. */
    @JvmStatic
    fun parseInt(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0

    /** Whether the whole value (surrounding blanks ignored) is a decimal Int. */
    @JvmStatic
    fun isInt(value: String?): Boolean = value?.trim()?.toIntOrNull() != null

    /**
     * [template] with each placeholder replaced by its argument: "{0}" and "%1$s" name an index
     * (from 0 and from 1), a bare "%s" takes the next argument. A placeholder without an argument
     * stays as it is, a null argument becomes "". A null template gives "".
     */
    @JvmStatic
    fun format(template: String?, args: List<Any?>): String {
        if (template == null) return ""
        var next = 0
        return placeholder.replace(template) { match ->
            val index = match.groups[1]?.value?.toIntOrNull()
                ?: match.groups[2]?.value?.toIntOrNull()?.minus(1)
                ?: next++
            if (index in args.indices) args[index]?.toString().orEmpty() else match.value
        }
    }

    /** The language part of a code such as "EN", "en_GB" or "en-GB", in lower case: "en". */
    @JvmStatic
    fun formatLanguage(code: String?): String =
        code?.trim()?.split('-', '_')?.first()?.lowercase(Locale.ROOT).orEmpty()

    /**
     * The locale of [language] ("ar", "en-GB"), refined by the displayLocaleCalendar setting
     * [calendar]: a region ("AE", "001"), a script ("Latn"), or else a calendar type ("gregorian",
     * "islamic") set as the locale's "ca" keyword. A blank, "true"/"false" or unusable setting
     * leaves the language's locale as it is.
     */
    @JvmStatic
    fun toLocale(language: String?, calendar: String?): Locale {
        val base = Locale.forLanguageTag(language?.trim()?.replace('_', '-').orEmpty())
        val extra = calendar?.trim().orEmpty()
        if (extra.isEmpty() || extra.equals("true", true) || extra.equals("false", true)) return base
        return try {
            val builder = Locale.Builder().setLocale(base)
            when {
                extra.length == 2 && extra.all { it.isLetter() } -> builder.setRegion(extra)
                extra.length == 3 && extra.all { it.isDigit() } -> builder.setRegion(extra)
                extra.length == 4 && extra.all { it.isLetter() } -> builder.setScript(extra)
                else -> builder.setUnicodeLocaleKeyword(
                    "ca",
                    if (extra.equals("gregorian", true)) "gregory" else extra.lowercase(Locale.ROOT)
                )
            }
            builder.build()
        } catch (e: IllformedLocaleException) {
            base
        }
    }

    /** This app's drawable resource named [name] ("img_logo", "flag_gb"), or null when there is none. */
    @JvmStatic
    fun getDrawableByName(name: String?, context: Context?): Drawable? {
        if (name.isNullOrEmpty() || context == null) return null
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        if (id == 0) return null
        return try {
            context.getDrawable(id)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    /** This app's version name as a number, the same number [toVersionCode] gives; 0 when unknown. */
    @JvmStatic
    fun getVersionCode(context: Context?): Int {
        if (context == null) return 0
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.toVersionCode()
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    /**
     * [value] read with [pattern] in [locale], strictly (no lenient roll-over), ignoring text after
     * the pattern; null when the value is null, blank or does not match.
     */
    @JvmStatic
    @JvmOverloads
    fun parseDate(value: String?, pattern: String = "yyyyMMdd", locale: Locale = Locale.getDefault()): Date? {
        if (value.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(pattern, locale).apply { isLenient = false }.parse(value.trim())
        } catch (e: ParseException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** [value] read with [fromPattern] and written with [toPattern]; the value itself ("" for null) when it does not match. */
    @JvmStatic
    fun reformatDate(value: String?, fromPattern: String, toPattern: String): String {
        val date = parseDate(value, fromPattern, Locale.ENGLISH) ?: return value.orEmpty()
        return SimpleDateFormat(toPattern, Locale.getDefault()).format(date)
    }

    /**
     * A bag status timestamp as "yyyy-MM-dd HH:mm:ss", the "date time" form the baggage timeline
     * splits: an ISO date-time keeps its wall-clock fields (zone and fraction dropped), epoch
     * milliseconds are shown in the device's zone, and any other text comes back trimmed.
     */
    @JvmStatic
    fun formatTimestamp(value: String?): String {
        val text = value?.trim().orEmpty()
        isoDateTime.matchEntire(text)?.let { match ->
            return match.groupValues[1] + " " + match.groupValues[2] + match.groupValues[3].ifEmpty { ":00" }
        }
        text.toLongOrNull()?.let { return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(it)) }
        return text
    }
}

/** Receiver form of [IntParser.parseBoolean]: `"true".parseBoolean()`, `value.parseBoolean(true)`. */
fun String?.parseBoolean(default: Boolean = false): Boolean = IntParser.parseBoolean(this, default)

/** Receiver form of [IntParser.format]: `template.formatWith(listOf(a, b))`. */
fun String?.formatWith(args: List<Any?>): String = IntParser.format(this, args)

/**
 * A dotted version name as one number: major·10000 + minor·100 + patch, so "4.12.1" gives 41201
 * and "5.0" gives 50000 (text after the digits, as in "4.12.1-beta", is ignored); 0 without digits.
 */
fun String?.toVersionCode(): Int {
    val parts = Regex("""\d+""").findAll(this ?: "").take(3).map { it.value.toIntOrNull() ?: 0 }.toList()
    return (0 until 3).fold(0) { code, i -> code * 100 + (parts.getOrNull(i) ?: 0) }
}
