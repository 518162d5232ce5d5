/*
 * Checks how AdsController paces interstitial ads and the disable-ads popup, using an AdsListener
 * that only records each callback as a tag in calls. The tests then count postcard views or
 * interstitials until a tag appears. They remove each tag once it is counted, so calls holds only
 * tags that have not been checked yet.
 */
package cards.davno.controller

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AdsControllerTest {
    private val calls = mutableListOf<String>()
    private val controller = AdsController().apply {
        adsListener = object : AdsListener {
            override fun showAds() { calls += "ads" }
            override fun showDisableAdsPopup() { calls += "popup" }
            override fun openStore() { calls += "store" }
            override fun showRateAppPopup() { calls += "rate" }
        }
    }

    /**
     * Shows postcards one at a time until an "ads" tag appears, then removes that tag so the next
     * round starts from an empty list; the loop has no upper bound.
     */
    private fun cardsUntilAds(): Int {
        var shown = 0
        while ("ads" !in calls) {
            controller.onPostcardShown()
            shown++
        }
        calls.remove("ads")
        return shown
    }

    @Test
    fun interstitialComesAfterFourToEightCardsAndTheCountRestartsAfterIt() {
        repeat(20) {
            val shown = cardsUntilAds()
            // The test expects between 4 and 8 postcards before each ad, across 20 rounds.
            assertTrue("after $shown cards", shown in 4..8)
            controller.onInterstitialAdsShown()
        }
    }

    @Test
    fun disableAdsPopupOnSecondAndEveryEighthInterstitial() {
        // remove both checks for the "popup" tag and clears it, so filter keeps only the
        // interstitial numbers that raised the popup, here [2, 8, 16].
        val popupsAt = (1..16).filter {
            controller.onInterstitialAdsShown()
            calls.remove("popup")
        }
        assertEquals(listOf(2, 8, 16), popupsAt)

        // Accepting the popup is expected to open the store, and declining it to ask for a rating,
        // in that order.
        controller.onDisableAdsPopupResult(true)
        controller.onDisableAdsPopupResult(false)
        assertEquals(listOf("store", "rate"), calls)
    }
}
