/*
 * Covers the text overlay's hit testing and tap handling. The first test feeds a ViewLocation
 * straight into TransformationHelper.isContainsPoint and changes its rotation and scale. The
 * second builds a TextOverlayView, draws it onto a bitmap so drawingOptions is filled, then sends
 * down and up pairs and counts text change callbacks. It draws again after the click mode changes,
 * before tapping the button.
 */
package cards.davno.ui.text_overlay

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import cards.davno.R
import cards.davno.domain.model.TextOverlayProperties
import cards.davno.ui.text_overlay.model.MultilineText
import cards.davno.ui.text_overlay.model.ViewLocation
import cards.davno.ui.text_overlay.utils.TransformationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextOverlayViewTest {

    @Test
    fun aPointIsTestedAgainstTheRotatedAndScaledBounds() {
        // Unrotated, the box spans x 100 to 200 and y 100 to 120 around the centre at 150, 110.
        val location = ViewLocation().apply {
            xPos = 100f
            yPos = 100f
            bounds.set(0, 0, 100, 20)
            transformCenter = PointF(150f, 110f)
        }
        val helper = TransformationHelper()
        // Point 190, 115 lies inside the box; 150, 150 lies 40 below the centre, outside it.
        assertTrue(helper.isContainsPoint(location, 190f, 115f))
        assertFalse(helper.isContainsPoint(location, 150f, 150f))

        location.rotation = 90f
        // Turned 90 degrees about the centre, the box spans x 140 to 160 and y 60 to 160, so the
        // two points swap results.
        assertTrue(helper.isContainsPoint(location, 150f, 150f))
        assertFalse(helper.isContainsPoint(location, 190f, 115f))

        location.rotation = 0f
        location.scale = 2f
        // Scale 2 doubles the box about its centre to x 50 to 250, which takes in x 60.
        assertTrue(helper.isContainsPoint(location, 60f, 110f))
    }

    @Test
    fun aTapOnTheTextOpensTheChangeOrTheButtonsWhoseChangeButtonOpensIt() {
        val view = TextOverlayView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        var changes = 0
        view.setOnTextChangeClickListener { changes++ }
        view.textOverlayProperties = TextOverlayProperties(TextOverlayProperties.Font.LOBSTER, 40, "#FFFFFF", 40, 100)
        // The origin canvas is twice the 400 px view, and the asserted text size 20 and position
        // 20, 50 are half the properties' 40, 40 and 100.
        view.setOriginCanvasSize(800, 800)
        view.text = "С праздником"
        view.layout(0, 0, 400, 400)
        val draw = { view.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))) }
        draw()
        val options = view.drawingOptions!!
        assertEquals(20f to 50f, options.xPos to options.yPos)
        assertEquals(20f, options.textSize)
        // The text is measured again with the drawn typeface and size to find the middle of the
        // text block.
        val lines = MultilineText().apply {
            parse(options.text, Paint().apply { typeface = options.textTypeface; textSize = options.textSize })
        }
        val centerX = options.xPos + lines.getMaxWidth() / 2
        val centerY = options.yPos + lines.getTotalHeight() / 2

        fun tap(x: Float, y: Float) {
            val time = SystemClock.uptimeMillis()
            view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
        }
        // A tap on the text counts one change; a tap in the far corner, away from the text, counts
        // none.
        tap(centerX, centerY)
        tap(390f, 390f)
        assertEquals(1, changes)

        // With this option off, a tap on the text no longer counts a change.
        view.setTextChangeOnClickEnabled(false)
        tap(centerX, centerY)
        assertEquals(1, changes)
        draw()
        // The change button is expected one icon size left of the text centre.
        tap(centerX - view.resources.getDimension(R.dimen.motion_frame_icons_size), centerY)
        assertEquals(2, changes)
    }
}
