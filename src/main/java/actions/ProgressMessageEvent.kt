/*
 * A rekotlin Action that carries a nullable message text for the reducers.
 */
package actions

import org.rekotlin.Action

class ProgressMessageEvent(val message: String?) : Action
