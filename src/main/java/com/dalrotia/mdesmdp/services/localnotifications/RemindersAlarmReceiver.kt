package com.dalrotia.mdesmdp.services.localnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService

/** A check-in reminder's alarm went off: the notification is shown by [RemindersReceiverService]. */
class RemindersAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        JobIntentService.enqueueWork(context, RemindersReceiverService::class.java, 334, intent)
    }
}
