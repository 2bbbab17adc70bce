package com.dalrotia.mdesmdp.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.home4.HomeActivity
import app.mimelia.DynamicResourceUpdater
import app.util.IntParser
import appdata.AppDataLoader
import com.dalrotia.mdesmdp.AppController
import com.dalrotia.mdp.launchpage.LaunchPage
import com.dalrotia.mdp.splashscreen.SplashScreenView
import json.JsonUtils
import launch.AppLaunchParams
import localization.Localization
import org.json.JSONArray
import preferences.AppPreferences
import regex.ContextHolder

/**
 * The launcher. It loads the app data into the labels and config, then on a first start shows the
 * country and language choice; once a choice is stored it goes on to the main screen, handing on
 * a push notification, a destination and an expirable (password-reset) link.
 */
class LaunchActivity : HomeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepExpirableLink(intent)
        setContentView(SplashScreenView(this, null))
        loadAppData {
            if (AppPreferences.preferences.getBoolean("isSelectionScreenShown", false)) openMain() else showSelection()
        }
    }

    private fun keepExpirableLink(intent: Intent?) {
        val link = intent?.dataString
        if (link != null && link.contains("hash=")) {
            AppPreferences.preferences.edit().putString("EXPIRABLE_LINK_TO_VALIDATE", link).apply()
        }
    }

    private fun loadAppData(done: () -> Unit) {
        val preferences = AppPreferences.preferences
        val stored = preferences.getBoolean("DB_DATA_IS_PRESENT", false) &&
                preferences.getInt("storedAppVersion", -1) == IntParser.getVersionCode(this)
        if (stored && Localization.isReady()) {
            refreshResources()
            done()
            return
        }
        val brand = ContextHolder.brand()
        AppDataLoader.instance.loadAppData(this, brand) { success ->
            if (success) {
                JsonUtils.readAsset(this, "www/custom/json/${brand}_appdata.json")?.let(Localization::loadStrings)
                refreshResources()
            }
            done()
        }
    }

    /**
     * Asks the launch service once a process, once the app data are in memory: the updater fetches
     * what changed, and the labels and config it stored are put in use.
     */
    private fun refreshResources() {
        val app = AppController.getInstance()
        if (app.resourcesAsked) return
        app.resourcesAsked = true
        AppLaunchParams.fetch(this) { DynamicResourceUpdater.INSTANCE.updateResources(it, false) { fetched -> if (fetched) app.loadStoredData() } }
    }

    private fun showSelection() {
        val page = LaunchPage(this, null)
        setContentView(page)
        var country: Pair<String, String>? = null
        var language: Pair<String, String>? = null
        page.fieldSelectorCountry.setOnClickListener {
            choose("countries", Localization.getString("tx_merciapps_hint_country")) {
                country = it
                page.fieldSelectorCountry.fieldSelectorText.text = it.second
            }
        }
        page.fieldSelectorLanguage.setOnClickListener {
            choose("langNameList", Localization.getString("tx_merciapps_lbl_select_language")) {
                language = it
                page.fieldSelectorLanguage.fieldSelectorText.text = it.second
            }
        }
        page.confirmButton.setOnClickListener {
            val chosenCountry = country
            val chosenLanguage = language
            if (chosenCountry != null && chosenLanguage != null) {
                ContextHolder.setCountrySite(chosenCountry.first)
                ContextHolder.setLanguage(chosenLanguage.first)
                AppPreferences.preferences.edit().putBoolean("isSelectionScreenShown", true).apply()
                openMain()
            }
        }
    }

    /** Offers the entries of a global list (a JSON array of {code, name}) and hands on the one picked. */
    private fun choose(listKey: String, title: String, picked: (Pair<String, String>) -> Unit) {
        Localization.load(listKey) { json ->
            val list = JSONArray(json ?: "[]")
            val entries = (0 until list.length()).map { list.getJSONObject(it) }
                .map { it.getString("code") to it.getString("name") }
            AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(entries.map { it.second }.toTypedArray()) { _, which -> picked(entries[which]) }
                .show()
        }
    }

    private fun openMain() {
        val main = Intent(this, MainActivity::class.java)
        intent.extras?.let(main::putExtras)
        startActivity(main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }
}
