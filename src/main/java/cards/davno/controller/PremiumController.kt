/*
 * Republishes billing callbacks as reactive streams for the UI, registering itself with
 * InAppBilling as a premium listener and an in-app purchase listener as soon as it is built. Three
 * BehaviorSubjects hold the store-enabled flag, the premium flag and a postcard-bought flag, each
 * exposed as a Flowable that keeps only the latest value. The store flag is seeded from
 * LocalConfig, forced to false when a billing query throws IllegalArgumentException, and re-read
 * from LocalConfig on every premium change. In-app purchases are consumed, flagged as bought and
 * recorded in preferences so ads stop showing.
 */
package cards.davno.controller

import android.app.Activity
import android.content.SharedPreferences

import cards.davno.data.InAppBilling
import cards.davno.domain.contract.LocalConfig

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import timber.log.Timber

class PremiumController(private val inAppBilling: InAppBilling,
                        private val localConfig: LocalConfig,
                        private val preferences: SharedPreferences)
    : InAppBilling.PremiumListener,
        InAppBilling.InAppPurchasesExistListener {

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a screen that
     * subscribes late still gets the current state; the lazy delegate creates it on first access,
     * which is the init block.
     */
    private val storeEnabledSubject: Subject<Boolean> by lazy { BehaviorSubject.create<Boolean>() }

    private val premiumSubject: Subject<Boolean> by lazy { BehaviorSubject.create<Boolean>() }

    private val postcardBoughtSubject: Subject<Boolean> by lazy { BehaviorSubject.create<Boolean>() }

    /**
     * Holds postcard ids added through addPurchase; as a set, adding the same id twice keeps one
     * entry.
     */
    val purchases = mutableSetOf<Int>()

    /**
     * Preference key that inAppPurchases sets to true for each purchase it receives.
     */
    val PREF_APP_ADS_NOT_SHOW = "app_ads_not_show"

    /**
     * Seeding the store flag here gives subscribers a value before any billing callback arrives.
     */
    init {
        inAppBilling.addPremiumListener(this)
        inAppBilling.addInAppPurchasesExistListener(this)
        storeEnabledSubject.onNext(localConfig.hasStore())
    }

    /**
     * LATEST drops older values when a subscriber lags, so it always receives the most recent
     * premium state.
     */
    fun subscribePremiumActive(): Flowable<Boolean> = premiumSubject.toFlowable(BackpressureStrategy.LATEST)

    fun subscribeStoreEnabled(): Flowable<Boolean> = storeEnabledSubject.toFlowable(BackpressureStrategy.LATEST)

    fun addPurchase(postcardId: Int) {
        purchases?.add(postcardId)
    }

    fun subscribePostcardBought(): Flowable<Boolean> = postcardBoughtSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * An IllegalArgumentException from the query is read as the store being unavailable and
     * published as false.
     */
    fun querySubscriptions(listener: SkuDetailsResponseListener) {
        try {
            inAppBilling.querySubs(listener)
        } catch (e: IllegalArgumentException) {
            storeEnabledSubject.onNext(false)
        }
    }

    fun queryInApp(listener: SkuDetailsResponseListener) {
        try {
            // Resetting to false before each query means true is only seen after inAppPurchases
            // delivers a purchase.
            postcardBoughtSubject.onNext(false)
            inAppBilling.queryInApp(listener)
        } catch (e: IllegalArgumentException) {
            storeEnabledSubject.onNext(false)
        }
    }

    fun launchBillingFlow(activity: Activity, product: SkuDetails?) {
        inAppBilling.launchBillingFlow(activity, product!!)
    }

    override fun onPremiumChanged(isPremiumActive: Boolean) {
        Timber.tag("PremiumTag").d("isPremiumActive: $isPremiumActive")

        // Re-reading LocalConfig here lets a store flag forced to false by a failed query return
        // to true on the next premium change.
        storeEnabledSubject.onNext(localConfig.hasStore())
        premiumSubject.onNext(isPremiumActive)
    }

    /**
     * Each purchase is consumed by its token and emits true; an empty list emits nothing and
     * leaves the preference unchanged.
     */
    override fun inAppPurchases(purchasesList: List<Purchase>) {
        purchasesList.forEach {
            inAppBilling.consumeAsync(it.purchaseToken)
            postcardBoughtSubject.onNext(true)
            preferences.edit().putBoolean(PREF_APP_ADS_NOT_SHOW, true).apply()                     //after an in-app purchase, ads are no longer shown
        }
    }

}
