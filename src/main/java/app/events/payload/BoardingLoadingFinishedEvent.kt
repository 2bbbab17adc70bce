package app.events.payload

import org.rekotlin.Action

/** Boarding passes finished loading. */
class BoardingLoadingFinishedEvent : Action
