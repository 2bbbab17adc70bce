package busevents

import org.rekotlin.Action

/** Posted when the user's stored profile first answers after a start: the profile is being refreshed. */
class ProfileRefreshEvent : Action
