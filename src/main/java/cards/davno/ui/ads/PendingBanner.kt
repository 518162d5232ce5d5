/*
 * Describes a banner request queued until ads are initialized; equality over type, lifecycle and
 * view lets a set drop exact repeats.
 */
package cards.davno.ui.ads

import android.view.View

import androidx.lifecycle.Lifecycle

class PendingBanner(
        val bannerType: Int,
        val lifecycle: Lifecycle,
        val bannerView: View
) {

    /**
     * Hashing by type alone stays consistent with equals, since equal entries share a type;
     * entries of one type share a bucket.
     */
    override fun hashCode(): Int {
        return bannerType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PendingBanner

        if (bannerType != other.bannerType) return false
        if (lifecycle != other.lifecycle) return false
        if (bannerView != other.bannerView) return false

        return true
    }

    companion object {
        const val TYPE_LIST_BOTTOM = 1
        const val TYPE_SINGLE_BOTTOM = 2
    }
}
