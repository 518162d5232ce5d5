/*
 * Multi-line counterpart of the single-line maker: bounds come from breaking lines wider than
 * maxWidth and clamping to maxWidth and maxHeight. The TextView's drawing cache is returned,
 * rotated when rotationDegrees is non-zero.
 */
package com.pritezo.gifencoder.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix

open class TextImage(context: Context) : TextImageAttributes(), TextImageMaker {

    private val context: Context = context.applicationContext

    @Throws(IllegalStateException::class)
    override fun createTextImage(): Bitmap {
        // Copying the mutable property into a local lets the null check smart-cast it.
        val text = this.text // AUTO CAST
        if (text.isNullOrBlank()) {
            throw IllegalStateException("Text cannot be empty")
        }
        val textView = createTextView(context)
        // With maxWidth and maxHeight left at their default 0, the bounds clamp to an empty
        // rectangle.
        val bounds = TextUtils.calculateTextBounds(textView.paint, text, maxWidth, maxHeight)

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

        bitmap.recycle()

        return resultBitmap
    }
}
