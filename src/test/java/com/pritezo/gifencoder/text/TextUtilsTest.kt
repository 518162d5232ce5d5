/*
 * Checks TextUtils line breaking and bounds with a 20 px TextPaint, and that both text image
 * classes refuse blank text.
 */
package com.pritezo.gifencoder.text

import android.app.Application
import android.text.TextPaint
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextUtilsTest {
    private val paint = TextPaint().apply { textSize = 20f }

    @Test
    fun userLinesSplitAndWideLinesAreSqueezedToTheMaxWidth() {
        val wide = "С Новым годом и Рождеством!"
        // A third of the line's width forces it into at least three pieces; with the first line
        // that gives four or more lines.
        val maxWidth = paint.measureText(wide).toInt() / 3

        // The \r\n pair counts as one user line break, as the first line shows.
        val lines = TextUtils.textBreakdownToSqueeze(paint, "Привет\r\n$wide", maxWidth)

        assertEquals("Привет", lines[0])
        // Joining the pieces with nothing between them gives back the line, so no character is
        // dropped or added.
        assertEquals(wide, lines.drop(1).joinToString(""))
        assertTrue(lines.size >= 4)
        lines.drop(1).forEach { assertTrue(it, paint.measureText(it) <= maxWidth) }
    }

    @Test
    fun boundsGrowALineHeightPerLineAndAreClippedToTheMaximum() {
        val lineHeight = paint.fontMetricsInt.let { it.bottom - it.top }
        val lines = listOf("a", "bb", "ccc")

        val free = TextUtils.calculateTextBounds(paint, lines, 10_000, 10_000)
        // Maxima of 1 px wide and one line high clip the three-line bounds to exactly that size.
        val clipped = TextUtils.calculateTextBounds(paint, lines, 1, lineHeight)

        assertEquals(3 * lineHeight, free.height())
        assertEquals(paint.measureText("ccc").toInt(), free.width())
        assertEquals(1 to lineHeight, clipped.width() to clipped.height())
    }

    @Test
    fun blankTextIsRefusedByBothImageMakers() {
        val context = RuntimeEnvironment.getApplication()
        assertThrows(IllegalStateException::class.java) {
            // Text made only of line breaks counts as blank; a TextImage with no text set is
            // refused too.
            SingleLineTextImage(context).apply { text = "\n\r\n" }.createTextImage()
        }
        assertThrows(IllegalStateException::class.java) { TextImage(context).createTextImage() }
    }
}
