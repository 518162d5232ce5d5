/*
 * Mutable position, rotation, scale, transform center and bounds of a view, used by
 * ClickedViewFinder's hit test.
 */
package cards.davno.ui.text_overlay.model

import android.graphics.PointF
import android.graphics.Rect

class ViewLocation {
    var xPos = 0f
    var yPos = 0f
    var transformCenter: PointF? = null
    var rotation: Float = 0f
    var bounds: Rect = Rect()
    var scale: Float = 1f
}
