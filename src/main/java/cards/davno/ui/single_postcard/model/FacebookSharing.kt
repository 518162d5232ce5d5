/*
 * Closed set of Facebook sharing results: an intent to launch, link content for a share dialog, or
 * the error that stopped sharing.
 */
package cards.davno.ui.single_postcard.model

import android.content.Intent
import com.facebook.share.model.ShareLinkContent

sealed class FacebookSharing {
    data class ShareIntent(val intent: Intent) : FacebookSharing()

    data class ShareDialog(val content: ShareLinkContent) : FacebookSharing()

    data class ShareError(val throwable: Throwable) : FacebookSharing()
}
