/*
 * A payload-free rekotlin Action; only its type tells receivers what happened.
 */
package app.events.payload

import org.rekotlin.Action

class FormLoadingFinishedEvent : Action
