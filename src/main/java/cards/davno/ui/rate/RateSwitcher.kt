/*
 * Shows a rating as five star images in the app-rate dialog binding. Assigning rate stores it and
 * redraws the stars through changeStars, while reset clears the value and dims every star. Both
 * star images are loaded once and shared by all calls.
 */
package cards.davno.ui.rate

import android.graphics.drawable.Drawable

import cards.davno.R
import cards.davno.databinding.ViewDialogAppRateBinding

class RateSwitcher(val layout: ViewDialogAppRateBinding) {
    /**
     * Both drawables come from the binding root's resources at construction, and the same two
     * objects are reused for every star view.
     */
    private val enabledStar: Drawable =
        layout.root.resources.getDrawable(R.drawable.star_enabled)
    private val disabledStar: Drawable =
        layout.root.resources.getDrawable(R.drawable.star_disabled)

    /**
     * The setter stores the value first, then redraws the stars from it.
     */
    var rate: Int = 0
        set(value) {
            field = value
            changeStars(field)
        }

    /**
     * Setting rate to 0 matches no branch in changeStars, so the five views are dimmed explicitly
     * here.
     */
    fun reset() {
        rate = 0
        layout.ivStar1.setImageDrawable(disabledStar)
        layout.ivStar2.setImageDrawable(disabledStar)
        layout.ivStar3.setImageDrawable(disabledStar)
        layout.ivStar4.setImageDrawable(disabledStar)
        layout.ivStar5.setImageDrawable(disabledStar)
    }

    /**
     * Lights stars 1 through rate and dims the rest; for example, rate 3 lights stars 1–3 and dims
     * 4 and 5. Any value outside 1–5 matches no branch and leaves the views unchanged.
     */
    private fun changeStars(rate: Int){
        when (rate) {
            1 -> {
                layout.ivStar1.setImageDrawable(enabledStar)
                layout.ivStar2.setImageDrawable(disabledStar)
                layout.ivStar3.setImageDrawable(disabledStar)
                layout.ivStar4.setImageDrawable(disabledStar)
                layout.ivStar5.setImageDrawable(disabledStar)
            }
            2 -> {
                layout.ivStar1.setImageDrawable(enabledStar)
                layout.ivStar2.setImageDrawable(enabledStar)
                layout.ivStar3.setImageDrawable(disabledStar)
                layout.ivStar4.setImageDrawable(disabledStar)
                layout.ivStar5.setImageDrawable(disabledStar)
            }
            3 -> {
                layout.ivStar1.setImageDrawable(enabledStar)
                layout.ivStar2.setImageDrawable(enabledStar)
                layout.ivStar3.setImageDrawable(enabledStar)
                layout.ivStar4.setImageDrawable(disabledStar)
                layout.ivStar5.setImageDrawable(disabledStar)
            }
            4 -> {
                layout.ivStar1.setImageDrawable(enabledStar)
                layout.ivStar2.setImageDrawable(enabledStar)
                layout.ivStar3.setImageDrawable(enabledStar)
                layout.ivStar4.setImageDrawable(enabledStar)
                layout.ivStar5.setImageDrawable(disabledStar)
            }
            5 -> {
                layout.ivStar1.setImageDrawable(enabledStar)
                layout.ivStar2.setImageDrawable(enabledStar)
                layout.ivStar3.setImageDrawable(enabledStar)
                layout.ivStar4.setImageDrawable(enabledStar)
                layout.ivStar5.setImageDrawable(enabledStar)
            }
        }
    }

}
