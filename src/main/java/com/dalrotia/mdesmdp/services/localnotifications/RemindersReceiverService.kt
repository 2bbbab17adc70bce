/*
 * Posts a local check-in notification when a reminder alarm's work reaches this service, and
 * tapping it relaunches the app. onHandleWork shows it at once if the strings are ready. Otherwise
 * it loads theme files and local data first, then calls showCheckinNotification from a callback.
 * Data comes from a full app data reload when the database flag is unset or the app version
 * changed. In other cases it is read from the database. A notification appears only when the
 * feature switch, the user preference and both intent extras are present.
 */
package com.dalrotia.mdesmdp.services.localnotifications

import localization.Localization
import app.style.StyleKit
import logging.Logger
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import app.resources.DrawableRes
import app.resources.StringRes
import com.dalrotia.mdesmdp.activities.LaunchActivity
import regex.ContextHolder
import app.notification.PushNotificationHandler
import appdata.AppDataLoader
import app.util.formatWith
import app.util.parseBoolean
import app.util.toVersionCode
import json.JsonUtils
import app.mirivex.DxDataLoader
import database.DatabaseClient
import preferences.AppPreferences

/**
 * Display any notifications
 */
class RemindersReceiverService : JobIntentService() {
    companion object

    /*--------------------------------------------------------------------------*/
    /**
     * Display a checkin notification alert
     */
    private fun showCheckinNotification(intent: Intent) {
        Logger.log(Localization.getString("notifyCheckin").parseBoolean().toString())
        // Check for checkin reminder feature switch
        if (!Localization.getString("notifyCheckin").parseBoolean()) {
            return
        }
        // Check for checkin reminder preference checkbox
        val prefs = AppPreferences.preferences
        // The preference defaults to true, so a user who never touched the checkbox still gets
        // reminders.
        val notify = prefs.getBoolean("pref_local_notification", true)
        val destination = intent.getStringExtra("intent_key_destination")
        val reference = intent.getStringExtra("intent_key_booking_ref")
        // A missing or empty destination or booking reference ends the method silently, since both
        // feed the message text and the notification id.
        if (!notify ||
            destination == null || destination.isEmpty() ||
            reference == null || reference.isEmpty()) {
            return
        }
        Logger.log("Notification : Alarm received for $destination and $reference")
        // On Android O and later the channel is registered before the builder uses
        // "channel_default_id", on every run.
        val context = applicationContext.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(this)
            }
        }
        // Build a UI intent that will relaunch this app for us
        val actionIntent = Intent(context, LaunchActivity::class.java).apply {
            // The relaunch intent reuses the destination extra key but carries the fixed value
            // "MYTRIPS" rather than the flight destination.
            putExtra("intent_key_destination", "MYTRIPS")
        }
        // strDestination holds the app name, which fills the second placeholder after the flight
        // destination.
        val strDestination = applicationContext.getString(StringRes.appName)
        val strTitle = Localization.getString("tx_merciapps_localnotification_checkin_open_title")

        val strText = Localization.getString("tx_merciapps_local_notification_checkin_open")
            .formatWith(listOf(destination, strDestination))

        // The request code is the booking reference hash, so notifications for one booking share
        // this PendingIntent, and FLAG_ONE_SHOT lets it fire only once.
        val contentIntent = PendingIntent.getActivity(
            context,
            reference.hashCode(),
            actionIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )
        // Prepare notification
        val builder = NotificationCompat.Builder(context, "channel_default_id")
            .setContentTitle(strTitle)
            .setSmallIcon(PushNotificationHandler(context).adjustForBrand(DrawableRes.smallIcon))
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, DrawableRes.largeIcon))
            .setColor(Color.parseColor(StyleKit.getColorValue("primaryColor") ?: "#000000"))
            .setContentText(strText)
            .setTicker(strText)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(strText))
            .setContentIntent(contentIntent)
            .build()
        // The id sums the reference and destination hashes, wrapping on Int overflow. A repeat
        // alarm for the same pair replaces its notification, while another destination on the same
        // booking posts a separate one.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Show notification
        notificationManager.notify(reference.hashCode() + destination.hashCode(), builder)
    }

    /*----------------------------------------------------------------------*/
    /**
     * Set the notification channel for Android devices supporting it
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is named after the app and uses default importance.
        val channel = NotificationChannel(
            "channel_default_id",
            context.getString(StringRes.appName),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Ensure Local Data is present before running logic
     */
    private fun ensureDataLoaded(intent: Intent) {
        // Data counts as stale when the database flag is unset or the stored version code differs
        // from the running one. A missing stored version reads as -1.
        val dbPresent =
            AppPreferences.preferences.getBoolean("DB_DATA_IS_PRESENT", false)
        val storedVer = AppPreferences.preferences.getInt("storedAppVersion", -1)
        val appVer = ContextHolder.appVersion().toVersionCode()

        if (!dbPresent || appVer != storedVer) {
            // If the load reports failure, no notification is shown for this alarm.
            AppDataLoader.instance.loadAppData(applicationContext, ContextHolder.brand()) { success ->
                if (success) {
                    // The brand-specific app data asset is read here. The non-null assertions
                    // below throw if that asset cannot be read.
                    val data = JsonUtils.readAsset(applicationContext,
                        "www/custom/json/${ContextHolder.brand()}_appdata.json")

                    // Strings come from DxDataLoader when it reports being present, and otherwise
                    // from the raw JSON through Localization.
                    if (DxDataLoader.isPresent(applicationContext)) {
                        DxDataLoader.load(data!!, applicationContext, ContextHolder.brand())
                    } else {
                        Localization.loadStrings(data!!)
                    }
                    showCheckinNotification(intent)
                }
            }
        } else {
            // fetchSiteParams always reports true, so this branch shows the notification whenever
            // the chain completes.
            fetchSiteParams { success ->
                if (success) {
                    showCheckinNotification(intent)
                }
            }
        }
    }

    /**
     * Fetch site params, labels, error list and base params in turn
     */
    private fun fetchSiteParams(onDone: (Boolean) -> Unit) {

        // The nested callbacks force the order siteParams, labels, errorList, baseParams. A null
        // result skips only its own store step, and the chain still continues to onDone(true).
        DatabaseClient.get("siteParams") { siteParams ->
            if (siteParams != null)
                Localization.storeSiteParams(siteParams)
            DatabaseClient.get("labels") { labels ->
                if (labels != null)
                    Localization.storeLabels(labels)
                DatabaseClient.get("errorList") { errorList ->
                    if (errorList != null)
                        Localization.storeErrorList(errorList)
                    DatabaseClient.get("baseParams") { baseParams ->
                        if (baseParams != null)
                            Localization.storeBaseParams(baseParams)
                        onDone(true)
                    }
                }
            }
        }
    }

    /**
     * Load color and font files
     */
    private fun loadThemeFiles() {
        // Load and decode the app’s color and font definition files
        val colors = JsonUtils.readAsset(applicationContext, "colors.json")
        val fonts = JsonUtils.readAsset(applicationContext, "fonts.json")

        // StyleKit is initialized only when both files were read. Otherwise the theme stays as it
        // was.
        if (colors != null && fonts != null) {
            StyleKit.initialize(colors, fonts)
        }
    }

    /**
     * Perform the alarm work
     */
    override fun onHandleWork(intent: Intent) {

        // Only when the strings are not loaded yet are the theme and data loaded before showing. Otherwise
        // the notification is attempted at once.
        if (!Localization.isReady()) {
            // Theme files load before data so that the primary color is available when the
            // notification is built.
            loadThemeFiles()
            ensureDataLoaded(intent)
        } else {
            showCheckinNotification(intent)
        }
    }
}
