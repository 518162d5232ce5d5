/*
 * Contract for an owner that is handed the current postcard page fragment.
 */
package cards.davno.ui.single_postcard.circular_view_pager

import cards.davno.ui.single_postcard.adapter.PostcardPageFragment

interface PostcardViewPagerOwner {

    fun setCurrentPageFragment(fragment: PostcardPageFragment)

}
