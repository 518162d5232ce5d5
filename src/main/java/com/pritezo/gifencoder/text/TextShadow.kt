package com.pritezo.gifencoder.text

import android.graphics.Color

/**
 * Shadow drawn under the text, as TextView.setShadowLayer takes it.
 */
class TextShadow(val radius: Float, val dx: Float, val dy: Float, val color: Int = Color.BLACK)
