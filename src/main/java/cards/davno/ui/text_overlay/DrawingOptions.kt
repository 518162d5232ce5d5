/*
 * Carries everything TextDrawer needs to paint one overlay; only canvasMultiplier is fixed once
 * built.
 */
package cards.davno.ui.text_overlay

import android.graphics.Typeface

import androidx.annotation.ColorInt

data class DrawingOptions(
    val canvasMultiplier: Float,
    var text: CharSequence,
    @ColorInt var textColor: Int,
    var textSize: Float,
    var textTypeface: Typeface?,
    var xPos: Float,
    var yPos: Float,
    var rotation: Float = 0f,
    var scale: Float = 1f
)
