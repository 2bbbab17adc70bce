package com.dalrotia.mdesmdp

import android.app.Application
import androidx.work.Configuration
import app.events.EventHandler
import appstate.BusEvent
import database.DatabaseClient
import eventbus.EventBusProvider
import localization.Localization
import org.rekotlin.Store
import preferences.AppPreferences
import reducers.appReducer
import regex.ContextHolder

/**
 * The application: at start it creates the store with its reducers and reads the labels and
 * config that an earlier start stored (LaunchActivity loads them on a first start).
 */
class AppController : Application(), Configuration.Provider {
    /** True until the first home screen of this process has run its first-launch updates. */
    var isFirstLaunch = true
    /** False until LaunchActivity has asked the launch service for this process's resource versions. */
    var resourcesAsked = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        ContextHolder.setContext(this)
        EventBusProvider.store = Store(::appReducer, null)
        // Routes the screens' navigation events (the store's message slice) from here on.
        EventHandler()
        if (AppPreferences.preferences.getBoolean("DB_DATA_IS_PRESENT", false)) loadStoredData()
    }

    /** Reads the labels and config that a start or a resource refresh stored. */
    fun loadStoredData() {
        DatabaseClient.get("siteParams") { it?.let(Localization::storeSiteParams) }
        DatabaseClient.get("labels") { it?.let(Localization::storeLabels) }
        DatabaseClient.get("errorList") { it?.let(Localization::storeErrorList) }
        DatabaseClient.get("baseParams") { it?.let(Localization::storeBaseParams) }
    }

    /** WorkManager starts on first use (the dynamic resource refresh) with its default configuration. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object {
        private lateinit var instance: AppController

        @JvmStatic
        fun getInstance(): AppController = instance
    }
}
