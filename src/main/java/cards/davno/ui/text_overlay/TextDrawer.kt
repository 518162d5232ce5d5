/*
 * Paints the overlay text as one or more lines, rotated and scaled about the centre of the text
 * block, with an optional dotted underline beneath the first line. setDrawingOptions configures
 * the paint and clears the cached layout. Draw then re-parses the text into lines only when needed
 * and lays them out top-down from xPos and yPos. It records the block's position, size and
 * transform in textLocation for other code to read.
 */
package cards.davno.ui.text_overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect

import androidx.core.content.ContextCompat

import cards.davno.R
import cards.davno.ui.text_overlay.model.MultilineText
import cards.davno.ui.text_overlay.model.ViewLocation

class TextDrawer(context: Context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val multilineText = MultilineText()
    val textLocation = ViewLocation().apply {
        transformCenter = PointF()
    }

    private val underlineHeight = context.resources.getDimension(R.dimen.dotted_underline_width)
    private val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dotted_underline_color)
        style = Paint.Style.STROKE
        strokeWidth = underlineHeight
        val dashWidth = context.resources.getDimension(R.dimen.dotted_underline_dash_width)
        val gapWidth = context.resources.getDimension(R.dimen.dotted_underline_dash_gap)
        pathEffect = DashPathEffect(floatArrayOf(dashWidth, gapWidth), 0f)
    }

    private var drawingOptions: DrawingOptions? = null

    /**
     * Read on every draw; changing it takes effect on the next draw.
     */
    var isUnderlineEnabled = true

    fun setDrawingOptions(drawingOptions: DrawingOptions) {
        this.drawingOptions = drawingOptions
        setupPaint(drawingOptions)
        // Clearing the layout forces the next draw to measure the lines again with the new size
        // and typeface, even if the text is unchanged.
        multilineText.reset()
    }

    private fun setupPaint(drawingOptions: DrawingOptions) {
        paint.color = drawingOptions.textColor
        paint.typeface = drawingOptions.textTypeface
        paint.textSize = drawingOptions.textSize
    }

    fun draw(canvas: Canvas) {
        val drawingOptions = this.drawingOptions ?: return

        prepareMultilineText(drawingOptions.text)

        // The pivot is the centre of the unscaled block, so rotation and scale both keep that
        // centre fixed.
        val rotCenterX = drawingOptions.xPos + multilineText.getMaxWidth() / 2f
        val rotCenterY = drawingOptions.yPos + multilineText.getTotalHeight() / 2f

        canvas.save()
        canvas.rotate(drawingOptions.rotation, rotCenterX, rotCenterY)
        canvas.scale(drawingOptions.scale, drawingOptions.scale, rotCenterX, rotCenterY)
        drawMultilineText(drawingOptions, canvas)
        changeViewLocation(
            drawingOptions = drawingOptions,
            textCenterX = rotCenterX,
            textCenterY = rotCenterY,
            textBounds = multilineText.getTotalBounds(),
        )
        canvas.restore()
    }

    private fun prepareMultilineText(text: CharSequence) {
        // Parsing measures with paint, so skipping it holds only while the paint is unchanged,
        // which setDrawingOptions ensures by resetting.
        if (multilineText.equalsText(text)) {
            return
        }

        multilineText.parse(text, paint)
    }

    private fun drawMultilineText(drawingOptions: DrawingOptions, canvas: Canvas) {
        val leftX = drawingOptions.xPos
        var lineTop = drawingOptions.yPos
        for (i in 0 until multilineText.lineCount) {
            val line = multilineText.lines[i]
            val lineBounds = multilineText.bounds[i]

            val textY = lineTop + -lineBounds.top
            lineTop += lineBounds.height() + multilineText.lineSpace

            canvas.drawText(line, 0, line.length, leftX, textY, paint)
            if (isUnderlineEnabled && i == 0) {
                // Offsetting by half the stroke width puts the top of the stroke on the baseline;
                // the line spans the first line's measured width from leftX.
                val underlineY = textY + underlineHeight / 2
                canvas.drawLine(
                    leftX,
                    underlineY,
                    leftX + lineBounds.width(),
                    underlineY,
                    underlinePaint
                )
            }
        }
    }

    private fun changeViewLocation(
        drawingOptions: DrawingOptions,
        textCenterX: Float,
        textCenterY: Float,
        textBounds: Rect,
    ) {
        // The bounds are the Rect cached by multilineText; a later parse makes a new one, which is
        // stored here on the next draw.
        textLocation.bounds = textBounds
        // xPos and yPos are stored before scaling and rotation, which travel separately with the
        // pivot.
        textLocation.scale = drawingOptions.scale
        textLocation.rotation = drawingOptions.rotation
        textLocation.xPos = drawingOptions.xPos
        textLocation.yPos = drawingOptions.yPos
        textLocation.transformCenter?.x = textCenterX
        textLocation.transformCenter?.y = textCenterY
    }
}
