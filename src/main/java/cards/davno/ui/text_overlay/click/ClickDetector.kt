/*
 * Classifies a touch as a click or a long click from the time and distance between onActionDown
 * and onActionUp. Callers must call down before up, then read isClick, isLongClick and the shared
 * clickData, which both calls update in place.
 */
package cards.davno.ui.text_overlay.click

import kotlin.math.abs

class ClickDetector {

    companion object {
        private const val CLICK_DISTANCE = 200
        private const val CLICK_TIME = 600
        private const val LONG_CLICK_TIME = 1200
    }

    var isClick = false
        private set
    var isLongClick = false
        private set

    val clickData = ClickData(-1, -1, -1, -1)

    private var downTime: Long = 0

    fun onActionDown(x: Float, y: Float) {
        isClick = false
        isLongClick = false
        clickData.downX = x
        clickData.downY = y
        downTime = System.currentTimeMillis()
    }

    fun onActionUp(x: Float, y: Float) {
        clickData.upX = x
        clickData.upY = y
        val clickTime = System.currentTimeMillis() - downTime
        // A release held longer than 1200 ms, or moved more than 200 on either axis, leaves both
        // flags false. For example, a 900 ms release that moved 50 sets isLongClick, and a 300 ms
        // one sets isClick.
        if (clickTime > LONG_CLICK_TIME) return
        val dX = abs(clickData.downX - x)
        val dY = abs(clickData.downY - y)
        if (dX > CLICK_DISTANCE || dY > CLICK_DISTANCE) {
            return
        }
        when {
            clickTime > CLICK_TIME -> isLongClick = true
            clickTime <= CLICK_TIME -> isClick = true
        }
    }
}
