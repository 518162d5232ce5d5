/*
 * Supplies the circular pager with one PostcardPageFragment per postcard, built from the inherited
 * items at the given position.
 */
package cards.davno.ui.single_postcard.adapter

import androidx.fragment.app.Fragment
import cards.davno.domain.model.Postcard
import cards.davno.ui.single_postcard.circular_view_pager.CircularPagerAdapter

class CircularPostcardAdapter(fragment: Fragment): CircularPagerAdapter<Postcard>(fragment) {
    override fun createFragment(position: Int): Fragment {
        return PostcardPageFragment.newInstance(items[position])
    }
}
