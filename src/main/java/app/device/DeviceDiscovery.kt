package app.device

import localization.Localization
import regex.ContextHolder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** Facts about this install that the trip cards use. */
object DeviceDiscovery {
    /** The device's medium date pattern in its language, e.g. "d MMM yyyy". */
    fun pattern(): String =
        (DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()) as? SimpleDateFormat)?.toPattern() ?: "dd MMM yyyy"

    /** The package of the app's DDS variant: its trip cards offer details instead of pay now. */
    fun packageName(): String = ContextHolder.ddsPackageName

    /** This app's id with the airline's notification service (config "appId"), else its package. */
    fun appId(): String = Localization.getConfig("appId").ifEmpty { ContextHolder.packageName() }
}
