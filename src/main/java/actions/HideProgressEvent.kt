/*
 * A rekotlin Action with no data; reducers react to its type alone.
 */
package actions

import org.rekotlin.Action

class HideProgressEvent : Action
