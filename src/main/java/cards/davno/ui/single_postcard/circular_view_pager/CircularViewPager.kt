/*
 * Makes a ViewPager2 loop over its items. The adapter pads the list with a copy of the last item
 * in front and a copy of the first at the end, and reports both sizes through onDataSizeChanged,
 * which sets the edge positions. The inner page callback turns each selected page into a real
 * index for onPageSelectedListener. Once scrolling goes idle on a copy page, it jumps without
 * animation to the real page that the copy duplicates.
 */
package cards.davno.ui.single_postcard.circular_view_pager

import androidx.viewpager2.widget.ViewPager2
import timber.log.Timber

class CircularViewPager<T>(
    val viewPager: ViewPager2,
    val adapter: CircularPagerAdapter<T>
) : OnSizeChangedCallback {

    /**
     * While these are equal (no items, one item, or no sizes reported yet), every mapping below
     * passes indices through unchanged.
     */
    private var realSize = 0
    private var fakeSize = 0

    private var firstRealPosition: Int = -1
    private var lastRealPosition: Int = -1
    private var firstFakePosition: Int = -1
    private var lastFakePosition: Int = -1

    var onPageSelectedListener: ((position: Int) -> Unit)? = null

    init {
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(PageChangeCallback())
        // Sizes from a setItems call made before this link exists never arrive here, so the pager
        // stays unwrapped.
        this.adapter.onSizeChangedCallback = this
    }

    override fun onDataSizeChanged(realSize: Int, fakeSize: Int) {
        this.realSize = realSize
        this.fakeSize = fakeSize

        // Real indices of the first and last items: the trailing copy page stands in for the
        // first and fake page 0 for the last, e.g. with 3 items page 4 reports 0 and page 0 reports 2.
        firstRealPosition = REAL_VALID_POSITION - 1
        lastRealPosition  = realSize - 1

        firstFakePosition = FAKE_VALID_POSITION
        lastFakePosition  = fakeSize - 1
    }

    fun setCurrentItem(position: Int) {
        val fakePosition = findFakePosition(position)
        viewPager.setCurrentItem(fakePosition, false)
    }

    private fun findFakePosition(position: Int): Int {
        return if (realSize == fakeSize) {
            position
        } else {
            // Real index 0 sits on page 1 because page 0 holds the copy of the last item.
            position + 1
        }
    }

    private fun findRealPosition(position: Int): Int {
        return if (realSize == fakeSize) {
            position
        } else {
            when (position) {
                firstFakePosition -> lastRealPosition
                lastFakePosition  -> firstRealPosition
                else              -> position - 1
            }
        }
    }

    // When the pager stops on one of the duplicated edge pages, jump to the matching real page.
    private fun checkExtraPosition(fakePosition: Int) {
        Timber.tag("CheckExtraPosition").d("fakePosition: $fakePosition realSize: $realSize firstFakePosition: $firstFakePosition lastFakePosition: $lastFakePosition")
        if (realSize == fakeSize) {
            return
        }

        // With 3 items and 5 pages, settling on page 0 jumps to page 3 and settling on page 4
        // jumps to page 1, so swiping can go on in either direction.
        when (fakePosition) {
            firstFakePosition -> viewPager.setCurrentItem(lastFakePosition - 1, false)
            lastFakePosition  -> viewPager.setCurrentItem(firstFakePosition + 1, false)
        }
    }

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {

        private var currentFakePosition: Int = 0
        private var currentRealPosition: Int = 0
        private var previousRealPosition: Int = Int.MIN_VALUE

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            Timber.tag("PagerTag").d("onPageScrolled: $position")
        }

        /**
         * The same real index can arrive twice in a row, once for a copy page and again after the
         * jump to its real page.
         */
        override fun onPageSelected(fakePosition: Int) {
            Timber.tag("PagerTag").d("onPageSelected: $fakePosition")

            currentFakePosition = fakePosition
            currentRealPosition = findRealPosition(fakePosition)

            onPageSelectedListener?.invoke(currentRealPosition)
        }

        override fun onPageScrollStateChanged(state: Int) {
            Timber.tag("PagerTag").d("fakePosition: $currentFakePosition realPosition: $currentRealPosition  previousRealPosition: $previousRealPosition")
            when (state) {
                // The jump waits for idle so it never interrupts a drag or a settling animation.
                ViewPager2.SCROLL_STATE_IDLE -> {
                    previousRealPosition = currentRealPosition
                    checkExtraPosition(currentFakePosition)
                }
            }
        }

    }

    private companion object {
        const val REAL_VALID_POSITION = 1
        const val FAKE_VALID_POSITION = 0
    }
}
