/*
 * Produces a text bitmap, throwing IllegalStateException when the text is unusable.
 */
package com.pritezo.gifencoder.text

import android.graphics.Bitmap

interface TextImageMaker {
	@Throws(IllegalStateException::class)
	fun createTextImage(): Bitmap
}
