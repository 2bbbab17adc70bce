/*
 * A store action with no fields; only its type carries meaning.
 */
package app.searchaction

import org.rekotlin.Action

class ClearPassengerTypeEvent : Action
