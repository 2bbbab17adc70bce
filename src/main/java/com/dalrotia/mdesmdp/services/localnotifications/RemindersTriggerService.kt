package com.dalrotia.mdesmdp.services.localnotifications

import localization.Localization
import logging.Logger
import app.trip.TripObject
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.JobIntentService
import app.events.TripUtils
import java.util.Date
import app.events.CheckinScheduler
import preferences.AppPreferences

/**
 * Process any "start checkin" reminders
 */
class RemindersTriggerService : JobIntentService() {
    /**
     * Every enqueue uses this same job id for this service class.
     */
    companion object {
        // Job id of this service
        private var requestCode = 333

        /**
         * Start the job that processes reminders for a flight
         */
        fun enqueue(context: Context, dataBundle: Bundle) {
            val work = Intent(context, RemindersTriggerService::class.java).apply {
                putExtra("dataBundle", dataBundle)
            }
            JobIntentService.enqueueWork(
                context,
                RemindersTriggerService::class.java,
                requestCode, work
            )
        }
    }
    private var appContext: Context? = null
    // Identify the latest alarms
    private var scheduledKeys = mutableSetOf<String>()
    // Any alarms that need to be canceled (stored by previous job run)
    private var reminderKeys: MutableSet<String>? = null
    private val fifoAirlineCode : String = Localization.getString("fifoAirline")


    /*-------------------------------------------------------------------------*/
    /**
     * Set a single alarm to be run at a particular time
     */
    private fun scheduleAlarm(alarmId: Int, checkinTime: Long, destination: String, reference: String) {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The action, target class and category must equal those in cancelAlarms, or cancelling
        // will not match this PendingIntent. Extras are not compared.
        val intent = Intent("android.media.action.DISPLAY_NOTIFICATION").apply {
            setClass(this@RemindersTriggerService, RemindersAlarmReceiver::class.java)
            addCategory(Intent.CATEGORY_DEFAULT)
            putExtra("intent_key_destination", destination)
            putExtra("intent_key_booking_ref", reference)
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with this request
        // code.
        val alarmIntent = PendingIntent.getBroadcast(
            this@RemindersTriggerService,
            alarmId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The alarm is always cancelled first, so rescheduling replaces it. A time of 0 or less
        // leaves it cancelled.
        alarmManager.cancel(alarmIntent)
        if (checkinTime > 0) {
            Logger.log("Notification: Firing alarm for $alarmId and $destination and $reference")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
                // Programme l'alarme exacte si la permission "Alarms & reminders" est accordée et que la version d'Android est égal ou supérieure à 12.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, checkinTime, alarmIntent)
            } else {
                // Sinon, programmer une alarme non exacte
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, checkinTime, alarmIntent)
            }
        }
    }


    /**
     * Compute the checkin time alarms and set them for this trip
     */
    private fun scheduleCheckinAlarms(trip: TripObject) {
        // A finished trip adds no keys, so its earlier alarms end up in the cancel list.
        if (trip.isDone()) {
            return
        }
        val startDate = Date()
        val checkinWindow : String = Localization.getString("checkinWindow")

        // Cancel if checkin window is empty or equal to 0
        if (checkinWindow.isEmpty() || "0" == checkinWindow) {
            return
        }
        //get itinerary data
        val trip1: String = trip.getItinerary() ?: return
        //get booking Reference for the itinerary
        val bkRefForItinerary : String = trip.bookingRef() ?: return

        var alarmId = 0
        // Refresh notification alarms
        CheckinScheduler.instance.computeAlarms(trip1, startDate, checkinWindow).forEach { alarm ->
            val reminderId = (bkRefForItinerary + " - " + alarmId).hashCode()
            scheduledKeys.add(reminderId.toString())
            // Taking the key out of the old set keeps this alarm off the cancel list.
            reminderKeys?.remove(reminderId.toString())
            scheduleAlarm(reminderId, (alarm.first).toLong(), alarm.second, bkRefForItinerary)
            alarmId++
        }
    }

    /*-------------------------------------------------------------------------*/
    /**
     * Disable any alarms that are not going to be processed
     */
    private fun cancelAlarms(reminders: MutableSet<String>?) {
        var alarmIntent: PendingIntent
        reminders?.forEach { key: String ->
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent("android.media.action.DISPLAY_NOTIFICATION").apply {
                setClass(this@RemindersTriggerService, RemindersAlarmReceiver::class.java)
                addCategory(Intent.CATEGORY_DEFAULT)
            }
            alarmIntent = PendingIntent.getBroadcast(
                this@RemindersTriggerService,
                key.toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(alarmIntent)
        }   
    } 
    /*-------------------------------------------------------------------------*/
    /**
     * Process any reminders when the job can be run
     */
    override fun onHandleWork(intent: Intent) {
        appContext = applicationContext
        scheduledKeys = mutableSetOf()
        // Read the trip list passed to the job

        val tripObject : String =
            intent.getBundleExtra("dataBundle")?.getString("UPDATED_TRIP_LIST") ?: ""

        // Retrieve saved reminders (if any)
        reminderKeys = AppPreferences.preferences
            .getStringSet("REMINDERS_KEY", emptySet())?.toMutableSet()

        var checkinType : String = Localization.getString("checkinType")

        // Alarms are computed only for "SSCI" check-in or fifo airline "SA". In other cases
        // nothing is scheduled and all earlier alarms get cancelled.
        if(checkinType?.let{it.length > 0} == true){
            if ("SSCI" == checkinType || fifoAirlineCode == "SA") {
               val TripObjectList =TripUtils.parseTripList(tripObject)
                TripObjectList.forEach {
                    Logger.log("Notification : Calling Checkin Status For " + it.tripName)
                    scheduleCheckinAlarms(it)
                }
            }
        }
        // Write the latest reminders to preferences
        AppPreferences.preferences.edit()
            .putStringSet("REMINDERS_KEY", scheduledKeys)
            .apply()
        // Now cancel any canceled alarms
        cancelAlarms(reminderKeys)
    }
}
