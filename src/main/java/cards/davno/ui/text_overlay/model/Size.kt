/*
 * A width and height pair stored as Float, with Int construction and truncating Int accessors.
 */
package cards.davno.ui.text_overlay.model

data class Size(val width: Float, val height: Float) {
    constructor(width: Int, height: Int) : this(width.toFloat(), height.toFloat())

    fun intWidth() = width.toInt()
    fun intHeight() = height.toInt()
}
