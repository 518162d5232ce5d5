/*
 * Hook for adding to a postcard screen's root view; the default body does nothing.
 */
package cards.davno.ui.single_postcard.extension

import android.view.View
import cards.davno.ui.single_postcard.SinglePostcardFragment

interface UIExtension {
    fun extend(rootView: View, singlePostcardFragment: SinglePostcardFragment) {}
}
