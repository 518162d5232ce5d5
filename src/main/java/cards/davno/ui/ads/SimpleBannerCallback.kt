/*
 * Implements Appodeal banner callbacks by logging every event and running optional Runnables on
 * load and on show; the other events only log.
 */
package cards.davno.ui.ads

import com.appodeal.ads.BannerCallbacks

import timber.log.Timber

class SimpleBannerCallback : BannerCallbacks {

    /**
     * Null by default, so load and show events are only logged until a setter supplies an action.
     */
    private var onLoaded: Runnable? = null
    private var onShown: Runnable? = null

    override fun onBannerLoaded(height: Int, isPrecache: Boolean) {
        Timber.tag("AdsTag").d("onBannerLoaded()")
        onLoaded?.run()
    }

    override fun onBannerFailedToLoad() {
        Timber.tag("AdsTag").d("onBannerFailedToLoad()")
    }

    override fun onBannerShown() {
        Timber.tag("AdsTag").d("onBannerShown()")
        onShown?.run()
    }

    override fun onBannerShowFailed() {
        Timber.tag("AdsTag").d("onBannerShowFailed()")
    }

    override fun onBannerClicked() {
        Timber.tag("AdsTag").d("onBannerClicked()")
    }

    override fun onBannerExpired() {
        Timber.tag("AdsTag").d("onBannerExpired()")
    }

    fun setOnShownCallback(onShown: Runnable?) {
        this.onShown = onShown
    }

    /**
     * Replaces any previous action; passing null turns it off.
     */
    fun setOnBannerLoaded(onLoaded: Runnable?) {
        this.onLoaded = onLoaded
    }
}
