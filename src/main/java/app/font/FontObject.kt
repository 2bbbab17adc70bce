/*
 * Mutable holder for a font's name, typeface and size, defaulting empty.
 */
package app.font

data class FontObject(
    var name: String = "",
    var typeface: String = "",
    var size: Int = 0
)
