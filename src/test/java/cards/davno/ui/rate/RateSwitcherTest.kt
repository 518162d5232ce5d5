/*
 * Inflates the rate dialog layout with the app theme and checks that RateSwitcher gives the first
 * rate stars one drawable and the remaining stars another. Drawables are compared by identity, so
 * each state has to reuse the same drawable instance.
 */
package cards.davno.ui.rate

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import cards.davno.R
import cards.davno.databinding.ViewDialogAppRateBinding
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateSwitcherTest {
    private val layout: ViewDialogAppRateBinding = DataBindingUtil.inflate(
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)),
        R.layout.view_dialog_app_rate, null, false
    )
    /**
     * A getter, so each read collects the stars' current drawables.
     */
    private val stars get() = listOf(layout.ivStar1, layout.ivStar2, layout.ivStar3, layout.ivStar4, layout.ivStar5).map { it.drawable }

    @Test
    fun starsUpToTheRateLightAndResetDimsAll() {
        val switcher = RateSwitcher(layout)
        // Calling reset first makes star one's drawable a known dim reference.
        switcher.reset()
        val dim = stars[0]

        switcher.rate = 3
        val lit = stars[0]
        assertNotSame(dim, lit)
        // With rate 3, stars one to three show the lit drawable and stars four and five stay dim.
        stars.take(3).forEach { assertSame(lit, it) }
        stars.drop(3).forEach { assertSame(dim, it) }

        switcher.rate = 5
        stars.forEach { assertSame(lit, it) }
        switcher.reset()
        stars.forEach { assertSame(dim, it) }
    }
}
