/*
 * A payload-free rekotlin Action; its type alone is the whole message.
 */
package app.events.payload

import org.rekotlin.Action

class FormLoadingStartedEvent : Action
