package app.events.payload

import org.rekotlin.Action

/** Boarding passes started loading. */
class BoardingLoadingStartedEvent : Action
