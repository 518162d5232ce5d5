/*
 * Closed set of Messenger sharing results: a share intent, a direct-share intent, or the error
 * that stopped sharing.
 */
package cards.davno.ui.single_postcard.model

import android.content.Intent

sealed class MessengerSharing {
    data class ShareIntent(val intent: Intent) : MessengerSharing()

    data class ShareError(val throwable: Throwable) : MessengerSharing()

    data class ShareDirect(val intent: Intent) : MessengerSharing()
}
