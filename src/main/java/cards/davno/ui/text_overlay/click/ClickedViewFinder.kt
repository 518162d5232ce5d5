/*
 * Keeps a map of view ids to their locations. Given a finished click, it reports through the
 * listener the first enabled view whose location contains the release point, and reports nothing
 * if none match.
 */
package cards.davno.ui.text_overlay.click

import cards.davno.ui.text_overlay.model.ViewLocation
import cards.davno.ui.text_overlay.utils.TransformationHelper
import timber.log.Timber

class ClickedViewFinder(
    var onClickedViewFoundListener: ((viewId: Int) -> Unit)? = null
) {

    private val pointHelper = TransformationHelper()
    private val viewsWithLocations = mutableMapOf<Int, ViewLocation>()
    private val disabledIds = mutableSetOf<Int>()

    fun addView(id: Int, location: ViewLocation) {
        Timber.tag("OverlayTag").d("addView: $id")
        viewsWithLocations[id] = location
    }

    fun setViewClickEnabled(id: Int, isEnabled: Boolean) {
        // removeView does not touch this set, so an id that is removed and then added again stays
        // disabled until it is re-enabled.
        if (isEnabled) disabledIds.remove(id) else disabledIds.add(id)
    }

    fun removeView(id: Int) {
        viewsWithLocations.remove(id)
    }

    fun findClickedView(clickData: ClickData) {
        // mutableMapOf keeps insertion order, so where views overlap the one added earliest wins.
        // Adding an existing id again keeps its original position.
        viewsWithLocations.forEach { (id, location) ->
            if (id !in disabledIds && isClickedView(clickData, location)) {
                onClickedViewFoundListener?.invoke(id)
                return
            }
        }
    }

    /**
     * Only the release point is tested, so a press that starts outside a view and ends inside it
     * still counts as a hit.
     */
    private fun isClickedView(clickData: ClickData, viewLocation: ViewLocation): Boolean {
        return pointHelper.isContainsPoint(
            viewLocation,
            clickData.upX,
            clickData.upY
        )
    }
}
