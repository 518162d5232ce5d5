package cards.davno.ui.single_postcard.circular_view_pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Base for a ViewPager2 adapter whose data is padded so swiping past either end wraps around;
 * subclasses read pages from items by pager position, not by real index.
 */
abstract class CircularPagerAdapter<T>(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val itemList = arrayListOf<T>()
    protected val items: List<T>
        get() = itemList

    protected var realSize: Int = 0
        private set
    protected var fakeSize: Int = 0
        private set

    internal var onSizeChangedCallback: OnSizeChangedCallback? = null

    fun setItems(list: List<T>) {
        itemList.clear()
        itemList.addAll(list)

        // realSize keeps the caller's count; items may hold two more entries than this.
        realSize = list.size

        // With more than one item, the last item is copied to the front and the first to the end
        // so the pager can wrap around.
        fakeSize = if (itemList.size > 1) {
            val first = itemList.first()
            val last = itemList.last()

            itemList.add(0, last)
            itemList.add(first)

            realSize + 2
        } else realSize

        // Sent before notifyDataSetChanged so the listener's position maps match the new sizes
        // before the pager asks for pages.
        onSizeChangedCallback?.onDataSizeChanged(realSize, fakeSize)

        notifyDataSetChanged()
    }

    /**
     * Counts the padded list, e.g. 3 real items give 5 pages.
     */
    override fun getItemCount(): Int = fakeSize
}
