package app.events.payload

import app.callbacks.ProfileData
import org.rekotlin.Action

/**
 * The home page's greeting: [greetingPrefix] and the first name of [profile] when there is a profile
 * with a first name, else [fallbackText] (HomeCardsReducer builds it).
 */
class WelcomeEvent(
    val profile: ProfileData? = null,
    val greetingPrefix: String = "",
    val fallbackText: String = ""
) : Action
