/*
 * A store action with no fields; reducers match it by type alone.
 */
package app.searchaction

import org.rekotlin.Action

class ResetEvent : Action
