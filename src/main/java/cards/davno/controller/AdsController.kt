/*
 * Decides when AdsController asks its AdsListener for an interstitial ad or for the disable-ads
 * popup. Each shown postcard raises a counter, and once it reaches a random threshold, ads are
 * requested. Only a reported interstitial resets the counter, draws a new threshold and counts
 * toward the popup.
 */
package cards.davno.controller

import kotlin.random.Random

import timber.log.Timber

class AdsController {
    private var counter = 0
    private var bannerCounter = 0
    private var n = generateN()

    /**
     * nextInt(0, 5) yields 0 to 4, so the threshold is 4 to 8 inclusive.
     */
    private fun generateN() = Random.nextInt(0, 5) + 4

    var adsListener: AdsListener? = null

    fun onPostcardShown() {
        counter++
        checkCounter()
    }

    fun onInterstitialAdsShown() {
        counter = 0
        n = generateN()
        bannerCounter++
        checkBannerCounter()
    }

    private fun checkCounter() {
        Timber.tag("AdsTag").d("counter: $counter, n: $n ")
        // The counter is not reset here, so every later postcard asks for ads again until
        // onInterstitialAdsShown is called.
        if (counter >= n) {
            showAds()
        }
    }

    private fun showAds() {
        adsListener?.showAds()
    }

    private fun checkBannerCounter() {
        Timber.tag("AdsTag").d("bannerCounter: $bannerCounter")
        // Show the second time and every 8th time
        if (bannerCounter == 2 || bannerCounter % 8 == 0) showDisableAdsPopup()
    }

    private fun showDisableAdsPopup() {
        adsListener?.showDisableAdsPopup()
    }

    /**
     * A yes opens the store and a no falls through to the rate-app popup.
     */
    fun onDisableAdsPopupResult(isYesClicked: Boolean) {
        if (isYesClicked) {
            adsListener?.openStore()
        } else adsListener?.showRateAppPopup()
    }

}
