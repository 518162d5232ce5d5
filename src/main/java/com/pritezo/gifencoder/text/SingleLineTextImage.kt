/*
 * Renders the attributes' text as one line into a bitmap: line breaks become spaces, a TextView is
 * sized to the measured single-line bounds, and its drawing cache is taken and rotated if needed.
 */
package com.pritezo.gifencoder.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Singe line variant of [TextImage]
 */
open class SingleLineTextImage(context: Context) : TextImageAttributes(), TextImageMaker {

    private val context: Context = context.applicationContext

    @Throws(IllegalStateException::class)
    override fun createTextImage(): Bitmap {
        // Each CRLF, CR or LF becomes one space, so "a\nb" is measured as "a b".
        val textWithOneString = text?.replace("(\\r\\n|\\r|\\n)".toRegex(), " ")
        if (textWithOneString.isNullOrBlank()) {
            throw IllegalStateException("Text cannot be empty")
        }
        val textView = createTextView(context)
        // maxWidth and maxHeight play no part here, so a long line yields an equally wide bitmap.
        val bounds = TextUtils.calculateTextBounds(textView.paint, textWithOneString)

        // -- calculate bounds
        textView.layout(0, 0, bounds.width(), bounds.height())

        // -- render the view into its drawing cache
        textView.isDrawingCacheEnabled = true

        var textImage = textView.drawingCache

        if (rotationDegrees != 0) {
            textImage = rotateBitmap(textImage, rotationDegrees)
        }

        return textImage
    }

    /**
     * rotate bitmap and recycle the source one
     */
    private fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())

        val resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        // The source bitmap is recycled once copied, so the pre-rotation bitmap must not be
        // reused.
        bitmap.recycle()

        return resultBitmap
    }


}
