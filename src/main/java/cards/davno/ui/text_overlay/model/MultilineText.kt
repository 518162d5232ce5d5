/*
 * Splits text on newlines and measures each line with a Paint, then derives the block's total
 * height, widest line and overall bounds. Each derived value is cached until the next parse or
 * reset, so parse must run before any getter.
 */
package cards.davno.ui.text_overlay.model

import android.graphics.Paint
import android.graphics.Rect

class MultilineText {

    private val mLines = ArrayList<String>()
    private val mBounds = ArrayList<Rect>()

    val lines: List<CharSequence> = mLines
    val bounds: List<Rect> = mBounds
    var lineCount: Int = 0
        private set
    var lineSpace: Float = 0f
        private set

    private var text: CharSequence? = null

    private var cachedMaxWidth: Float? = null
    private var cachedTotalHeight: Float? = null
    private var cachedTotalBounds: Rect? = null

    fun equalsText(text: CharSequence?): Boolean {
        return this.text == text
    }

    fun parse(text: CharSequence, paint: Paint) {
        reset()

        this.text = text
        // Text ending in a newline yields a final empty line, whose zero-height bounds still add
        // one lineSpace to the total height.
        val lines = text.split('\n')

        mLines.addAll(lines)

        lines.forEach { line ->
            val bound = Rect()
            paint.getTextBounds(line, 0, line.length, bound)
            // Replacing the right edge with the measureText advance makes the width cover the full
            // advance, including trailing spaces, rather than only the inked glyph extent.
            bound.right = bound.left + paint.measureText(line, 0, line.length).toInt()
            mBounds.add(bound)
        }
        lineCount = lines.size
        lineSpace = paint.fontMetrics.leading
    }

    fun reset() {
        text = null

        mLines.clear()
        mBounds.clear()
        lineCount = 0

        cachedMaxWidth = null
        cachedTotalHeight = null
        cachedTotalBounds = null
    }

    fun getTotalHeight(): Float {
        if (cachedTotalHeight != null) {
            return cachedTotalHeight ?: 0f
        }

        var totalHeight = 0f
        // Line spacing goes only between lines. For example, three lines of height 20 with
        // lineSpace 4 give 20+4+20+4+20 = 68.
        bounds.forEachIndexed { index, rect ->
            totalHeight += rect.height()
            if (index < bounds.lastIndex) totalHeight += lineSpace
        }
        cachedTotalHeight = totalHeight

        return totalHeight
    }

    fun getMaxWidth(): Float {
        if (cachedMaxWidth != null) {
            return cachedMaxWidth ?: 0f
        }

        var maxWidth = 0f
        bounds.forEach { rect ->
            val width = rect.width().toFloat()
            if (width > maxWidth) maxWidth = width
        }
        cachedMaxWidth = maxWidth

        return maxWidth
    }

    fun getTotalBounds(): Rect {
        if (cachedTotalBounds != null) return cachedTotalBounds ?: Rect()

        val width = getMaxWidth().toInt()
        val height = getTotalHeight().toInt()
        // The bounds always start at the origin, sized by the widest line and the summed height,
        // with fractions truncated.
        val totalBounds = Rect(0, 0, width, height)
        cachedTotalBounds = totalBounds
        return totalBounds
    }
}
