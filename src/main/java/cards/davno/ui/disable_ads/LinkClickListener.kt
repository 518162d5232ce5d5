package cards.davno.ui.disable_ads

import android.view.View

/**
 * Receives the clicked view and the URL of a rewritten link span.
 */
interface LinkClickListener {
    fun onLinkClicked(view: View, url: String)
}
