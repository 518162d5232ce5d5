/*
 * Bundles a pixel padding with a packed color integer for the action bar.
 */
package cards.davno.domain.model

import androidx.annotation.ColorInt

data class VisualConfig(
        val paddingInPx: Int,
        @ColorInt
        val actionBarColor: Int,
)
