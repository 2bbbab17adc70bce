package com.dalrotia.mdp.webview

import localization.Localization

/** The page titles whose header shows a back icon (setting "backIconTitles", "|"-separated). */
object BackIconTitles {
    fun titles(): List<String> = Localization.getConfig("backIconTitles").split("|").filter { it.isNotEmpty() }
}
