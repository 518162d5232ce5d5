/*
 * Draws two icon buttons, change-text on the left and close on the right, centred on a text box
 * and turned with it. Nothing is drawn until setTextViewLocation supplies the box. Each draw
 * rotates the canvas about the box centre and places both icons by translation. It then records
 * their unrotated positions, with the rotation and pivot, in the two public ViewLocations, so
 * other code can read where the buttons were last drawn.
 */
package cards.davno.ui.text_overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources

import cards.davno.R
import cards.davno.ui.text_overlay.model.ViewLocation

class ButtonsDrawer(
    context: Context
) {
    /**
     * Side length of both square buttons in pixels; every offset in draw is a multiple of it.
     */
    private val buttonSize = context.resources.getDimension(R.dimen.motion_frame_icons_size)

    val changeTextButtonLocation = ViewLocation().apply {
        transformCenter = PointF(0f, 0f)
    }
    val closeButtonLocation = ViewLocation().apply {
        transformCenter = PointF(0f, 0f)
    }

    /**
     * Held by reference, not copied, so changes made to that ViewLocation show up on the next
     * draw; while null, draw draws nothing and leaves the button locations as they were.
     */
    private var textViewLocation: ViewLocation? = null
    private val textBounds = RectF()

    private val changeTextButton: Drawable =
        AppCompatResources.getDrawable(context, R.drawable.vector_ic_change_text)!!
    private val closeButton: Drawable =
        AppCompatResources.getDrawable(context, R.drawable.vector_ic_cancel)!!

    init {
        val buttonSizeInt = buttonSize.toInt()
        changeTextButtonLocation.bounds.set(0, 0, buttonSizeInt, buttonSizeInt)
        closeButtonLocation.bounds.set(0, 0, buttonSizeInt, buttonSizeInt)
        // Each drawable gets a copy of its location's bounds, so both sit at 0,0 with buttonSize
        // sides and are placed only by canvas translation.
        changeTextButton.bounds = changeTextButtonLocation.bounds
        closeButton.bounds = closeButtonLocation.bounds
    }

    fun setTextViewLocation(viewLocation: ViewLocation) {
        this.textViewLocation = viewLocation
    }

    fun draw(canvas: Canvas) {
        val viewLocation = textViewLocation ?: return

        // Only xPos, yPos and the size of the bounds feed the pivot.
        textBounds.set(
            viewLocation.xPos,
            viewLocation.yPos,
            viewLocation.xPos + viewLocation.bounds.width().toFloat(),
            viewLocation.yPos + viewLocation.bounds.height().toFloat(),
        )
        val rotCenterX = textBounds.centerX()
        val rotCenterY = textBounds.centerY()
        // The pair is centred on the pivot with a one-button gap: with buttonSize 48 and centre
        // (200, 100), change-text spans x 128..176, close spans 224..272, and both start at y 76.
        val changeTextX = rotCenterX - buttonSize / 2f - buttonSize
        val topY = rotCenterY - buttonSize / 2f
        val closeButtonX = changeTextX + buttonSize * 2f

        canvas.save()
        canvas.rotate(viewLocation.rotation, rotCenterX, rotCenterY)
        canvas.translate(changeTextX, topY)
        changeTextButton.draw(canvas)
        // Translations accumulate, so this moves from the change-text origin to closeButtonX.
        canvas.translate(buttonSize * 2f, 0f)
        closeButton.draw(canvas)

        changeButtonsLocation(
            viewLocation = viewLocation,
            changeTextButtonX = changeTextX,
            changeTextButtonY = topY,
            closeButtonX = closeButtonX,
            closeButtonY = topY,
            centerX = rotCenterX,
            centerY = rotCenterY,
        )
        canvas.restore()
    }

    private fun changeButtonsLocation(
        viewLocation: ViewLocation,
        changeTextButtonX: Float,
        changeTextButtonY: Float,
        closeButtonX: Float,
        closeButtonY: Float,
        centerX: Float,
        centerY: Float,
    ) {
        changeTextButtonLocation.rotation = viewLocation.rotation
        changeTextButtonLocation.xPos = changeTextButtonX
        changeTextButtonLocation.yPos = changeTextButtonY
        changeTextButtonLocation.transformCenter?.x = centerX
        changeTextButtonLocation.transformCenter?.y = centerY

        closeButtonLocation.rotation = viewLocation.rotation
        closeButtonLocation.xPos = closeButtonX
        closeButtonLocation.yPos = closeButtonY
        closeButtonLocation.transformCenter?.x = centerX
        closeButtonLocation.transformCenter?.y = centerY
    }
}
