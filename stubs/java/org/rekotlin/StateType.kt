// Stand-in for ReKotlin (org.rekotlin), which no registry serves: only the members the app calls.
package org.rekotlin

/** Marker for a store's state and its slices. */
interface StateType
