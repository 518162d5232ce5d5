/*
 * Callbacks AdsController uses for ads, popups, rating and store.
 */
package cards.davno.controller

interface AdsListener{
    fun showAds()
    fun showDisableAdsPopup()
    fun showRateAppPopup()
    fun openStore()
}
