package configuration

import android.content.Context
import logging.Logger
import java.io.IOException
import java.util.Properties

/** Reads a properties file from the app's assets, such as www/config.properties. */
object ConfigLoader {
    /** The file's entries; an empty set when the asset is missing or unreadable. */
    @JvmStatic
    fun loadProperties(context: Context, fileName: String): Properties {
        val properties = Properties()
        try {
            context.assets.open(fileName).use { properties.load(it) }
        } catch (e: IOException) {
            Logger.error(e, "Cannot read asset $fileName")
        }
        return properties
    }
}
