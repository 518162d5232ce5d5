package cards.davno.ui.text_overlay.utils

import cards.davno.ui.text_overlay.model.ViewLocation
import kotlin.math.cos
import kotlin.math.sin

/**
 * Hit test for a drawn view that may be rotated and scaled about its transform centre.
 */
class TransformationHelper {

    /**
     * True when the point falls inside the view's bounds placed at xPos, yPos, once the view's
     * rotation and scale about transformCenter are undone for the point.
     */
    fun isContainsPoint(location: ViewLocation, x: Float, y: Float): Boolean {
        var px = x
        var py = y
        location.transformCenter?.let { center ->
            val radians = Math.toRadians(-location.rotation.toDouble())
            val dx = x - center.x
            val dy = y - center.y
            px = center.x + ((dx * cos(radians) - dy * sin(radians)) / location.scale).toFloat()
            py = center.y + ((dx * sin(radians) + dy * cos(radians)) / location.scale).toFloat()
        }
        val bounds = location.bounds
        return px >= location.xPos + bounds.left && px <= location.xPos + bounds.right &&
                py >= location.yPos + bounds.top && py <= location.yPos + bounds.bottom
    }
}
