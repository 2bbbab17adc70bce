package state

import org.rekotlin.Action

/** The search page's own events. */
sealed class SearchPageEvent : Action {
    /** The page is set up (its controller made, its airports loaded). */
    class Initialized : SearchPageEvent()
}
