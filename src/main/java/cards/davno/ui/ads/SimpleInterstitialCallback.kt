/*
 * Forwards Appodeal interstitial events to debug logs under the "AdsTag" tag and to two optional
 * hooks. onShown runs on every shown event. singleOnClosed runs on the next close only and is then
 * cleared, so a caller must set it again before each ad whose close it wants to handle.
 */
package cards.davno.ui.ads

import com.appodeal.ads.InterstitialCallbacks

import timber.log.Timber

class SimpleInterstitialCallback : InterstitialCallbacks {
    var onShown: Runnable? = null
    var singleOnClosed: Runnable? = null

    override fun onInterstitialLoaded(isPrecache: Boolean) {
        Timber.tag("AdsTag").d("onInterstitialLoaded()")
    }

    override fun onInterstitialFailedToLoad() {
        Timber.tag("AdsTag").d("onInterstitialFailedToLoad()")
    }

    override fun onInterstitialShown() {
        Timber.tag("AdsTag").d("onInterstitialShown()")
        onShown?.run()
    }

    override fun onInterstitialShowFailed() {
        Timber.tag("AdsTag").d("onInterstitialShowFailed()")
    }

    override fun onInterstitialClicked() {
        Timber.tag("AdsTag").d("onInterstitialClicked()")
    }

    override fun onInterstitialClosed() {
        Timber.tag("AdsTag").d("onInterstitialClosed()")
        singleOnClosed?.run()
        // The hook is cleared after it runs, so a hook that assigns a new singleOnClosed from
        // inside run() has it wiped here.
        singleOnClosed = null
    }

    override fun onInterstitialExpired() {
        Timber.tag("AdsTag").d("onInterstitialExpired()")
    }
}
