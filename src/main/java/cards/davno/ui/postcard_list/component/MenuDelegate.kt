/*
 * Holds the menu visibility state in fields, so the setters work both before and after the menu
 * exists. inflate caches the three items and reapplies the stored state. Each setter records its
 * flag and reapplies it. Until inflate runs, the item references are null and the setters only
 * record state.
 */
package cards.davno.ui.postcard_list.component

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import cards.davno.R

class MenuDelegate {
	
	private var isPremiumActive: Boolean = false
	private var isStoreMenuVisible: Boolean = false
	private var isGDPRConsentVisible: Boolean = false
	
	private var miSubscription: MenuItem? = null
	private var miRemoveAds: MenuItem? = null
	private var miGDPRConsent: MenuItem? = null
	
	
	fun inflate(inflater: MenuInflater, menu: Menu) {
		inflater.inflate(R.menu.main, menu)
		
		miRemoveAds = menu.findItem(R.id.action_remove_ads)
		miSubscription = menu.findItem(R.id.action_subscription)
		miGDPRConsent = menu.findItem(R.id.action_gdpr_consent)
		
		setupStoreMenu()
		setupGDPRConsentVisibility()
	}
	
	fun setPremiumActive(isActive: Boolean) {
		isPremiumActive = isActive
		setupStoreMenu()
	}
	
	fun setStoreMenuVisible(isVisible: Boolean) {
		isStoreMenuVisible = isVisible
		setupStoreMenu()
	}
	
	/**
	 * Store items appear only when enabled. Then one of the two shows: subscription if premium is
	 * active, otherwise remove ads.
	 */
	private fun setupStoreMenu() {
		if (!isStoreMenuVisible) {
			miRemoveAds?.isVisible = false
			miSubscription?.isVisible = false
		} else {
			miRemoveAds?.isVisible = !isPremiumActive
			miSubscription?.isVisible = isPremiumActive
		}
	}
	
	fun setGDPRConsentVisible(isVisible: Boolean) {
		isGDPRConsentVisible = isVisible
		setupGDPRConsentVisibility()
	}
	
	private fun setupGDPRConsentVisibility() {
		miGDPRConsent?.isVisible = isGDPRConsentVisible
	}
}
