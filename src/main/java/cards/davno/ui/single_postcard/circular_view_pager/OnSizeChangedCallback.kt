/*
 * Contract for learning a pager adapter's real and padded item counts.
 */
package cards.davno.ui.single_postcard.circular_view_pager

interface OnSizeChangedCallback {
    fun onDataSizeChanged(realSize: Int, fakeSize: Int)
}
