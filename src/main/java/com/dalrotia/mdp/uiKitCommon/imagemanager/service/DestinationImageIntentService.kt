package com.dalrotia.mdp.uiKitCommon.imagemanager.service

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.background.BackgroundResolver
import androidx.core.app.JobIntentService
import localization.Localization
import logging.Logger
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * Fetches the destination pictures that trip and boarding-pass cards ask for (extra
 * "imagesRequested": card position to airport or city code) from the image server (config
 * "destinationImageUrl", a template with "{CODE}") and keeps each as
 * files/destination_images/<CODE>.jpg; a code already kept is not fetched again.
 */
class DestinationImageIntentService : JobIntentService() {
    override fun onHandleWork(intent: Intent) {
        val requested = intent.getSerializableExtra("imagesRequested") as? Map<*, *> ?: return
        val template = Localization.getConfig("destinationImageUrl")
        if (template.isEmpty()) {
            Logger.log("Destination images: no image server configured")
            return
        }
        val dir = File(filesDir, "destination_images").apply { mkdirs() }
        val codes = requested.values.mapNotNull { (it as? String)?.trim()?.uppercase(Locale.ROOT) }
        for (code in codes.filter { it.isNotEmpty() }.distinct()) {
            val file = File(dir, "$code.jpg")
            if (!file.exists()) {
                fetch(template.replace("{CODE}", code), file)
            }
        }
        // The cards that asked are told on the main thread, to redraw with the pictures kept.
        val images = requested.entries.mapNotNull { (k, v) -> if (k is Int && v is String) k to v else null }.toMap()
        Handler(Looper.getMainLooper()).post { BackgroundResolver.imagesDownloaded(images) }
    }

    /** Writes the picture at [url] to [file] through a part file, so a broken download leaves none. */
    private fun fetch(url: String, file: File) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    Logger.log("Destination image $url: HTTP ${connection.responseCode}")
                    return
                }
                val part = File(file.parentFile, file.name + ".part")
                connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
                part.renameTo(file)
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            Logger.logException(e)
        }
    }
}
