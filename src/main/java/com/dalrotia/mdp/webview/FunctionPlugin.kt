package com.dalrotia.mdp.webview

import android.app.Activity
import android.os.Parcelable
import app.util.DeviceAppInfoHolder

/**
 * A plugin the chatbot page's data is handed to: it reads the user's and the bot's data and puts
 * what it gives back into the holder that goes back to the page.
 */
interface FunctionPlugin : Parcelable {
    fun handle(userData: String, chatBotData: String, holder: DeviceAppInfoHolder, activity: Activity)
}
