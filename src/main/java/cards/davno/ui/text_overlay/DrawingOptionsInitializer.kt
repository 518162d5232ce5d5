/*
 * Builds DrawingOptions from saved overlay properties scaled to the current view. Each of the four
 * setters stores its value and calls init. Init emits nothing until all four are known. After that
 * it emits again on every setter call, each time a new DrawingOptions with rotation 0 and scale 1.
 */
package cards.davno.ui.text_overlay

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import cards.davno.R
import cards.davno.domain.model.TextOverlayProperties
import cards.davno.ui.text_overlay.model.Size

class DrawingOptionsInitializer(
    private val context: Context,
    private val drawingOptionsListener: (DrawingOptions) -> Unit
) {
    private var originCanvasSize: Size? = null
    private var viewSize: Size? = null
    private var textProperties: TextOverlayProperties? = null
    private var text: CharSequence? = null

    fun setOriginCanvasSize(width: Int, height: Int) {
        originCanvasSize = Size(width, height)
        init()
    }

    fun setViewSize(width: Int, height: Int) {
        viewSize = Size(width, height)
        init()
    }

    fun setTextOverlayProperties(properties: TextOverlayProperties) {
        textProperties = properties
        init()
    }

    fun setText(text: CharSequence) {
        this.text = text
        init()
    }

    private fun init() {
        val originCanvasSize = originCanvasSize ?: return
        val viewSize = viewSize ?: return
        val textProperties = textProperties ?: return
        val text = text ?: return

        // The stored coordinates and the text size are all scaled by this: an origin width of 1080
        // and a view width of 540 give 0.5, so x 200 becomes 100 and size 60 becomes 30.
        val multiplier = calcMultiplier(originCanvasSize, viewSize)
        drawingOptionsListener.invoke(
            DrawingOptions(
                canvasMultiplier = multiplier,
                text = text,
                textColor = Color.parseColor(textProperties.colorHex),
                textSize = textProperties.sizeInPx * multiplier,
                textTypeface = fetchTypeface(textProperties),
                xPos = textProperties.x * multiplier,
                yPos = textProperties.y * multiplier,
            )
        )
    }

    /**
     * Only widths are compared; heights do not affect the multiplier.
     */
    private fun calcMultiplier(overlayHostSize: Size, frameSize: Size): Float {
        return frameSize.width / overlayHostSize.width
    }

    /**
     * The when covers each Font value and loads the typeface synchronously every time init emits.
     */
    private fun fetchTypeface(textOverlayProperties: TextOverlayProperties): Typeface? {
        return when (textOverlayProperties.font) {
            TextOverlayProperties.Font.LIAR_SCRIPT ->
                ResourcesCompat.getFont(context, R.font.liar_script)
            TextOverlayProperties.Font.AUTUMN_IN_NOVEMBER ->
                ResourcesCompat.getFont(context, R.font.autumn_in_november)
            TextOverlayProperties.Font.LOBSTER ->
                ResourcesCompat.getFont(context, R.font.lobster)
            TextOverlayProperties.Font.MAZURKA_SCRIPT ->
                ResourcesCompat.getFont(context, R.font.mazurka_script)
        }
    }
}
