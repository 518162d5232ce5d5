/*
 * Produces a bitmap of drawn text for the gif encoder's TextImageMaker interface. setImageSize
 * must be called with positive dimensions before createTextImage, and setDrawingOptions passes
 * styling to the single shared TextDrawer; each createTextImage call allocates a new ARGB_8888
 * bitmap of the stored size and lets that drawer paint onto it.
 */
package cards.davno.domain.gif_maker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import cards.davno.ui.text_overlay.DrawingOptions
import cards.davno.ui.text_overlay.TextDrawer
import com.pritezo.gifencoder.text.TextImageMaker

class OverlayTextImage(context: Context) : TextImageMaker {

    private val textDrawer = TextDrawer(context.applicationContext).apply {
        isUnderlineEnabled = false
    }
    /**
     * Zero until setImageSize succeeds, so calling createTextImage first throws
     * IllegalArgumentException.
     */
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    fun setImageSize(width: Int, height: Int) {
        checkCorrectImageSize(width, height)
        imageWidth = width
        imageHeight = height
    }

    fun setDrawingOptions(drawingOptions: DrawingOptions) {
        textDrawer.setDrawingOptions(drawingOptions)
    }

    override fun createTextImage(): Bitmap {
        val imageBitmap = createImageBitmap()
        val bitmapCanvas = Canvas(imageBitmap)
        textDrawer.draw(bitmapCanvas)
        return imageBitmap
    }

    private fun createImageBitmap(): Bitmap {
        checkCorrectImageSize(imageWidth, imageHeight)
        return Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
    }

    private fun checkCorrectImageSize(width: Int, height: Int) {
        if (width <= 0 || height <= 0)
            throw IllegalArgumentException("Image width and height must be greater than 0")
    }

}
