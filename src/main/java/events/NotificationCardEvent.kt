package events

import org.rekotlin.Action

/** Posted when a push brings a home card (its URL and expiry are in the preferences). */
class NotificationCardEvent : Action
