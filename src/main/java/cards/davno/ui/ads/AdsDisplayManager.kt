/*
 * Decides whether Appodeal banners and interstitials appear, from premium status, the remote ads
 * config and whether setup has finished. Banner requests made before setup are queued as
 * PendingBanner entries. They are replayed when a banner loads or when initialize ends; on the
 * premium path they are replayed at once and so get hidden. Show calls use the activity stored by
 * the latest non-premium initialize, and interstitial show events are forwarded to AdsController
 * through the shared interstitial listener.
 */
package cards.davno.ui.ads

import android.app.Activity
import android.view.View

import androidx.lifecycle.Lifecycle

import cards.davno.R
import cards.davno.controller.AdsController
import cards.davno.data.repository.ConfigRepository
import cards.davno.domain.contract.LocalConfig
import cards.davno.domain.model.AdsConfig

import com.appodeal.ads.Appodeal

import timber.log.Timber

class AdsDisplayManager(
        val configRepository: ConfigRepository,
        val localConfig: LocalConfig,
        val adsController: AdsController,
) {

    /**
     * Registered with Appodeal once; decideShowBeforeSendMessageInterstitial sets its close action
     * just before showing.
     */
    private val interstitialListener = SimpleInterstitialCallback()
    /**
     * A set, so a repeated request with the same type, lifecycle and view is queued only once.
     */
    private val pendingBanners = mutableSetOf<PendingBanner>()

    private var isManagerInitialized = false

    private lateinit var activity: Activity
    /**
     * Null until initialize runs; checks use == true, so null counts as not premium.
     */
    private var isPremiumActive: Boolean? = null

    /**
     * Both callbacks are registered at construction, before initialize, so a banner load at any
     * time triggers a queue replay.
     */
    init {
        interstitialListener.onShown = Runnable { adsController.onInterstitialAdsShown() }
        Appodeal.setInterstitialCallbacks(interstitialListener)

        val bannerCallback = SimpleBannerCallback()
        bannerCallback.setOnBannerLoaded { checkPendingBanners() }
        Appodeal.setBannerCallbacks(bannerCallback)
    }

    fun initialize(activity: Activity, isPremiumActive: Boolean, gdprConsent: Boolean) {
        Timber.tag("AdsTag").d("initialize, isPremiumActive: $isPremiumActive  gdprConsent: $gdprConsent")
        this.isPremiumActive = isPremiumActive

        // Premium marks the manager initialized so requests stop queuing, and the premium branch
        // hides the queued ones.
        if (isPremiumActive) {
            isManagerInitialized = true
            checkPendingBanners()
            return
        }

        // A recreated activity replaces the stored one, so later shows use the living screen.
        this.activity = activity

        // Once initialized, only the activity and consent change.
        if (isManagerInitialized) {
            Timber.tag("AdsTag").d("updateConsent $gdprConsent")
            Appodeal.updateConsent(gdprConsent)
            return
        }

        val adsConfig = configRepository.adsConfig

        // With no Appodeal id the SDK is not set up and isManagerInitialized stays false, so
        // banner requests keep queuing and the show methods return false.
        val appodealKey = adsConfig.appodealId ?: return

        // Each ad type is set up only if a placement needing it is on; e.g. with only
        // isCardBottomBannerEnabled true, BANNER is initialized and, unless the ads scheme is on,
        // INTERSTITIAL is not.
        if (needBannersEnabled(adsConfig)) {
            Appodeal.disableLocationPermissionCheck()
            Appodeal.initialize(activity, appodealKey, Appodeal.BANNER, gdprConsent)
        }

        if (needInterstitialEnabled(adsConfig)) {
            Appodeal.disableLocationPermissionCheck()
            Appodeal.initialize(activity, appodealKey, Appodeal.INTERSTITIAL, gdprConsent)
        }

        localConfig.getAppodealNetworksForDisabling().forEach {
            Appodeal.disableNetwork(activity, it)
        }

        isManagerInitialized = true
        // Without banners no banner load retries the queued requests, so they are decided here.
        if (!needBannersEnabled(adsConfig)) checkPendingBanners()
    }

    private fun needBannersEnabled(adsConfig: AdsConfig): Boolean {
        return adsConfig.isListBottomBannerEnabled
                || adsConfig.isCardBottomBannerEnabled
    }

    /**
     * The local ads scheme alone can enable interstitials even when both remote interstitial flags
     * are off.
     */
    private fun needInterstitialEnabled(adsConfig: AdsConfig): Boolean {
        return adsConfig.isAfterSendPostcardBannerEnabled
                || adsConfig.isOnOpenMessageScreenBannerEnabled
                || localConfig.isAdsSchemeEnabled()
    }

    /**
     * Handles each queued request and removes it, emptying the queue in one pass.
     */
    private fun checkPendingBanners() {
        if (pendingBanners.size == 0) return

        val iterator = pendingBanners.iterator()
        while (iterator.hasNext()) {
            handlePendingBanner(iterator.next())
            iterator.remove()
        }
    }

    private fun handlePendingBanner(banner: PendingBanner) {
        // Banners whose screen has already been destroyed are skipped
        if (!banner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return

        when(banner.bannerType) {
            PendingBanner.TYPE_LIST_BOTTOM -> decideShowListBottomBanner(banner.lifecycle, banner.bannerView)
            PendingBanner.TYPE_SINGLE_BOTTOM -> decideShowPostcardBottomBanner(banner.lifecycle, banner.bannerView)
        }
    }

    private fun addPendingBanner(banner: PendingBanner) {
        pendingBanners.add(banner)
    }

    /**
     * Returns Appodeal.show's result only when initialized, not premium and the list banner is
     * enabled. Otherwise it returns false, queuing the request before initialization and hiding
     * the view after it.
     */
    fun decideShowListBottomBanner(lifecycle: Lifecycle, bannerView: View): Boolean {
        if (!isManagerInitialized) {
            addPendingBanner(PendingBanner(PendingBanner.TYPE_LIST_BOTTOM, lifecycle, bannerView))
            return false
        }

        if (isPremiumActive == true) {
            hideBannerView(bannerView)
            return false
        }

        return if (configRepository.adsConfig.isListBottomBannerEnabled) {
            showBannerView(bannerView)
            // Appodeal places the banner in the view with this id inside the stored activity.
            Appodeal.setBannerViewId(R.id.listBannerView)
            Appodeal.show(activity, Appodeal.BANNER_VIEW)
        }
        else {
            hideBannerView(bannerView)
            false
        }
    }

    /**
     * Same flow as the list banner, gated by isCardBottomBannerEnabled and targeting
     * R.id.singleCardBannerView.
     */
    fun decideShowPostcardBottomBanner(lifecycle: Lifecycle, bannerView: View): Boolean {
        if (!isManagerInitialized) {
            addPendingBanner(PendingBanner(PendingBanner.TYPE_SINGLE_BOTTOM, lifecycle, bannerView))
            return false
        }

        if (isPremiumActive == true) {
            hideBannerView(bannerView)
            return false
        }

        return if (configRepository.adsConfig.isCardBottomBannerEnabled) {
            showBannerView(bannerView)
            Appodeal.setBannerViewId(R.id.singleCardBannerView)
            Appodeal.show(activity, Appodeal.BANNER_VIEW)
        }
        else {
            hideBannerView(bannerView)
            false
        }
    }

    /**
     * Попытка показать межстраничный баннер перед отправкой сообщения
     * @param onCloseRunnable - выполнится после закрытия баннера
     */
    fun decideShowBeforeSendMessageInterstitial(onCloseRunnable: Runnable? = null): Boolean {
        Timber.tag("AdsTag").d("decideShowOnOpenMessageInterstitial, isManagerInitialized: $isManagerInitialized")

        if (!isManagerInitialized) return false

        if (isPremiumActive == true) return false

        val adsConfig = configRepository.adsConfig
        Timber.tag("AdsTag").d("isOnOpenMessageScreenBannerEnabled: ${adsConfig.isOnOpenMessageScreenBannerEnabled}")

        // Gated by the on-open-message flag, and shown only if an interstitial has already loaded.
        if (!adsConfig.isOnOpenMessageScreenBannerEnabled) return false

        if (!Appodeal.isLoaded(Appodeal.INTERSTITIAL)) return false

        // Set only after every check passes, so an early false return leaves the previous close
        // action in place.
        interstitialListener.singleOnClosed = onCloseRunnable

        return Appodeal.show(activity, Appodeal.INTERSTITIAL)
    }

    fun decideShowAfterSendMessageInterstitial(): Boolean {
        Timber.tag("AdsTag").d("decideShowAfterSendMessageInterstitial, isManagerInitialized: $isManagerInitialized")

        if (!isManagerInitialized) return false

        if (isPremiumActive == true) return false

        val adsConfig = configRepository.adsConfig
        Timber.tag("AdsTag").d("isAfterSendPostcardBannerEnabled: ${adsConfig.isAfterSendPostcardBannerEnabled}")

        // Both the after-send flag and a loaded interstitial are required; e.g. flag on but
        // nothing loaded returns false.
        return if (adsConfig.isAfterSendPostcardBannerEnabled && Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Appodeal.show(activity, Appodeal.INTERSTITIAL)
        }
        else {
            false
        }
    }

    /**
     * Skips the premium and config checks that the decideShow methods make; only setup and a
     * loaded interstitial are required.
     */
    fun showInterstitial(): Boolean {
        Timber.tag("AdsTag").d("showInterstitial, isManagerInitialized: $isManagerInitialized")

        if (!isManagerInitialized) return false

        Timber.tag("AdsTag").d("showInterstitial, isLoaded: ${Appodeal.isLoaded(Appodeal.INTERSTITIAL)}")
        return if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Appodeal.show(activity, Appodeal.INTERSTITIAL)
        }
        else {
            false
        }
    }

    private fun hideBannerView(bannerView: View) {
        bannerView.visibility = View.GONE
    }

    private fun showBannerView(bannerView: View) {
        bannerView.visibility = View.VISIBLE
    }
}
