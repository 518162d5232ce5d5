/*
 * Hosts a ViewPager2 in a Robolectric activity, wraps it in CircularViewPager with a three-item
 * adapter, and checks how pager positions map to cards. With several items the pager holds a copy
 * page at each end, so three cards take five pages and card i sits at page i + 1, while a single
 * card gets no copies. Every selected page reaches onPageSelectedListener, which records the card
 * it stands for.
 */
package cards.davno.ui.single_postcard

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import cards.davno.ui.single_postcard.circular_view_pager.CircularPagerAdapter
import cards.davno.ui.single_postcard.circular_view_pager.CircularViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CircularViewPagerTest {
    /**
     * Only createFragment is needed; every page is an empty Fragment.
     */
    class Pages(fragment: Fragment) : CircularPagerAdapter<String>(fragment) {
        override fun createFragment(position: Int) = Fragment()
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The adapter is given a fragment that is already attached, so the host is committed
     * synchronously.
     */
    private val host = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
    private val pager = ViewPager2(activity).also { activity.setContentView(it) }
    private val selected = mutableListOf<Int>()
    private val circular = CircularViewPager(pager, Pages(host)).apply {
        adapter.setItems(listOf("a", "b", "c"))
        onPageSelectedListener = { selected += it }
    }

    @Test
    fun copyPagesReportTheCardsTheyStandForAndRealPagesAreShifted() {
        // Card 1 becomes page 2 because page 0 is the copy of the last card.
        circular.setCurrentItem(1)
        assertEquals(2, pager.currentItem)

        pager.setCurrentItem(4, false)
        pager.setCurrentItem(0, false)
        pager.setCurrentItem(3, false)

        // Pages 2, 4, 0 and 3 report cards 1, 0, 2 and 2: page 4 stands for the first card and
        // page 0 for the last.
        assertEquals(listOf(1, 0, 2, 2), selected)
        assertEquals(5, pager.adapter!!.itemCount)
    }

    @Test
    fun aSingleCardHasNoCopies() {
        circular.adapter.setItems(listOf("a"))
        // Idling the main looper lets the pager take in the new item list before the position is
        // set.
        shadowOf(Looper.getMainLooper()).idle()

        circular.setCurrentItem(0)

        assertEquals(1, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
    }
}
