/*
 * Holds the press and release coordinates of one touch, and the Int constructor converts each
 * value to Float.
 */
package cards.davno.ui.text_overlay.click

data class ClickData(
    var downX: Float,
    var downY: Float,
    var upX: Float,
    var upY: Float
) {
    constructor(downX: Int, downY: Int, upX: Int, upY: Int) : this(
        downX.toFloat(),
        downY.toFloat(),
        upX.toFloat(),
        upY.toFloat()
    )
}
