/*
 * Contract for being told which page position was selected.
 */
package cards.davno.ui.single_postcard.circular_view_pager

interface OnPageSelectedListener {
    fun onPageSelected(position: Int)
}
