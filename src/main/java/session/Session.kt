package session

import regex.ContextHolder

/** The user's current session settings that the airline's web pages are opened with: language and country site. */
data class Session(val language: String, val country: String) {
    companion object {
        @JvmStatic
        fun current(): Session = Session(ContextHolder.getLanguage(), ContextHolder.getCountryCode())
    }
}
