package cards.davno.ui.disable_ads

/**
 * Callbacks for the two choices offered by DisableAdsDialog.
 */
interface DisableAdsClickListener {
    fun onDisableAdsClick()
    fun onContinueWithAds()
}
