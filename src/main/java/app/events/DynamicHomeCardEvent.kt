package app.events

import org.rekotlin.Action

/** Asks the dynamic home page's cards (trips, recent searches, deals) to load again. */
class DynamicHomeCardEvent : Action
