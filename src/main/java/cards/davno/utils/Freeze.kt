package cards.davno.utils

import android.view.View

private const val FREEZE_MILLIS = 500L

/**
 * Disables the view for a moment, so a double tap does not run its action twice.
 */
fun freeze(view: View) {
    // A second tap within FREEZE_MILLIS hits a disabled view and is dropped.
    view.isEnabled = false
    view.postDelayed({ view.isEnabled = true }, FREEZE_MILLIS)
}
