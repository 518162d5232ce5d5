/*
 * Shared rendering settings for text bitmap makers, plus a helper that turns them into a
 * configured TextView. The defaults are 30 px white text on a transparent background, with no size
 * limits or rotation.
 */
package com.pritezo.gifencoder.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.widget.TextView

abstract class TextImageAttributes {
    var text: String? = null
    var textSizeInPx = 30
    var typeface: Typeface? = null
    var textColor = Color.WHITE
    var textAlignment = 0
    open var maxWidth = 0
    open var maxHeight = 0
    open var rotationDegrees = 0
    var textShadow: TextShadow? = null
    var backgroundColor = Color.TRANSPARENT


    @SuppressLint("RtlHardcoded", "InlinedApi")
    protected fun createTextView(context: Context): TextView {
        val textView = TextView(context)
        // Transparent is the default, so the background is only set when a colour was chosen.
        if (backgroundColor != Color.TRANSPARENT)
            textView.setBackgroundColor(backgroundColor)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPx.toFloat())
        textView.setTextColor(textColor)
        // textAlignment exists from API 17; older devices keep the view's default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.textAlignment = textAlignment
        }
        typeface?.let { textView.typeface = it }
        textShadow?.let { textView.setShadowLayer(it.radius, it.dx, it.dy, it.color) }

        textView.text = text

        return textView
    }
}
