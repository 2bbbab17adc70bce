// Stand-in for ReKotlin (org.rekotlin), which no registry serves: only the members the app calls.
package org.rekotlin

/** Marker for everything that is dispatched to a [Store]. */
interface Action
