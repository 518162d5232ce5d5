/*
 * Wraps the Play Billing client to track whether a subscription is active and which one-time
 * purchases are owned, and pushes both to registered listeners. Adding a premium listener drives
 * everything: if the client is ready it re-queries subscriptions, otherwise it connects and the
 * setup callback runs the queries. Purchase updates rerun the same queries. isPremiumActive and
 * the two listener sets are shared state updated by these queries. The product-detail,
 * purchase-flow and consume calls do not connect on their own, so they rely on a connection
 * already started through addPremiumListener.
 */
package cards.davno.data

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import cards.davno.domain.contract.LocalConfig
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import javax.inject.Inject
import timber.log.Timber

class InAppBilling(val context: Context, val localConfig: LocalConfig)
    : PurchasesUpdatedListener {

    /**
     * Filled by field injection after construction, so reading it from init would throw for an
     * uninitialized lateinit property.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Read once at construction; the same list is sent for both subscription and one-time product
     * detail queries.
     */
    private val skuList: List<String> = localConfig.getSkuList()

    /**
     * Nullable so requireBillingClient can create it lazily; init fills it before any public
     * method runs.
     */
    private var billingClient: BillingClient? = null

    /**
     * Hash sets ignore a duplicate add of the same listener, and notification order follows the
     * set, not registration order.
     */
    private val premiumListeners: MutableSet<PremiumListener>
    private val inAppPurchasesChangedListeners: MutableSet<InAppPurchasesExistListener>

    /**
     * Stays false until a subscription query finds a PURCHASED entry; a failed setup forces it
     * back to false.
     */
    var isPremiumActive = false
        private set

    init {
        billingClient = requireBillingClient()
        premiumListeners = hashSetOf()
        inAppPurchasesChangedListeners = hashSetOf()
    }

    /**
     * Each add triggers a check that notifies every registered listener, so existing listeners are
     * told the state again too.
     */
    fun addPremiumListener(listener: PremiumListener) {
        premiumListeners.add(listener)
        onNewPremiumListener()
    }

    fun removePremiumChangeListener(listener: PremiumListener) {
        premiumListeners.remove(listener)
    }

    /**
     * Registration alone notifies nothing; these listeners hear only after a successful setup or a
     * purchase update.
     */
    fun addInAppPurchasesExistListener(listener: InAppPurchasesExistListener) {
        inAppPurchasesChangedListeners.add(listener)
    }

    fun removeInAppPurchasesExistListener(listener: InAppPurchasesExistListener) {
        inAppPurchasesChangedListeners.remove(listener)
    }

    /**
     * Passing this as the listener routes every purchase change to onPurchasesUpdated; the builder
     * also enables pending purchases.
     */
    private fun requireBillingClient(): BillingClient {
        if (billingClient == null)
            billingClient = BillingClient
                    .newBuilder(context)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build()
        return billingClient!!
    }

    /**
     * When ready the query runs at once; otherwise the setup callback performs the queries after
     * connecting.
     */
    private fun onNewPremiumListener() {
        Timber.tag("TestTag").d("billingClient.isReady(): ${billingClient?.isReady()}")
        if (billingClient?.isReady() == true)
            checkPremium()
        else
            startConnection()
    }

    private fun startConnection() {
        requireBillingClient().startConnection(
                object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        Timber.tag("TestTag").d("onBillingSetupFinished(), billingResult: $billingResult")
                        // Any code other than OK, not only BILLING_UNAVAILABLE, reports premium as
                        // inactive to listeners.
                        when (billingResult.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                                // One-time purchases are checked first, and only when the config
                                // says such products exist.
                                if (localConfig.hasOneTimePurchases())
                                    checkInAppPurchases()
                                checkPremium()
                            }
                            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                                billingUnavailable()
                            }
                            else -> {
                                billingUnavailable()
                            }
                        }
                    }

                    // A disconnect is only logged; a later addPremiumListener finds the client not
                    // ready and starts a new connection.
                    override fun onBillingServiceDisconnected() {
                        Timber.tag("ParBill").d("onBillingServiceDisconnected()")
                    }
                })
    }

    /**
     * The result code and purchase list are ignored; state is re-read from queryPurchases, so a
     * cancelled flow still triggers a refresh.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        if (localConfig.hasOneTimePurchases())
            checkInAppPurchases()
        checkPremium()
    }

    private fun checkPremium() {
        // queryPurchases returns synchronously, so the flag is updated before listeners are
        // called.
        val result = requireBillingClient().queryPurchases(BillingClient.SkuType.SUBS)
        // Example: one PENDING and one PURCHASED subscription give true; a null result or list, or
        // only PENDING entries, give false.
        isPremiumActive = result?.purchasesList?.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } == true
        notifyPremiumListeners()
    }

    private fun checkInAppPurchases() {
        val result = requireBillingClient().queryPurchases(BillingClient.SkuType.INAPP)
        // A null list sends nothing, while a list with no PURCHASED entries still sends an empty
        // list.
        result?.purchasesList?.let { purchases ->
            notifyInAppPurchasesChangedListeners(
                    purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED })
        }
    }

    private fun billingUnavailable() {
        isPremiumActive = false
        notifyPremiumListeners()
    }

    private fun notifyPremiumListeners() {
        for (listener in premiumListeners) {
            listener.onPremiumChanged(isPremiumActive)
        }
    }

    private fun notifyInAppPurchasesChangedListeners(purchases: List<Purchase>) {
        for (listener in inAppPurchasesChangedListeners) {
            listener.inAppPurchases(purchases)
        }
    }

    /**
     * Details arrive asynchronously on the given listener, not through the premium or in-app
     * listeners.
     */
    fun querySubs(listener: SkuDetailsResponseListener) {
        val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS).setSkusList(skuList).build()
        requireBillingClient().querySkuDetailsAsync(params, listener)
    }

    fun queryInApp(listener: SkuDetailsResponseListener) {
        val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP).setSkusList(skuList).build()
        requireBillingClient().querySkuDetailsAsync(params, listener)
    }

    /**
     * The purchase outcome comes back through onPurchasesUpdated, which refreshes both purchase
     * checks.
     */
    fun launchBillingFlow(activity: Activity, product: SkuDetails) {
        val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(product)
                .build()

        requireBillingClient().launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Consuming a one-time purchase lets the same product be bought again.
     */
    fun consumeAsync(purchaseToken: String) {
        val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()

        // The consume result is ignored.
        requireBillingClient().consumeAsync(consumeParams, object : ConsumeResponseListener {
            override fun onConsumeResponse(billingResult: BillingResult, outToken: String) {
            }
        })
    }

    /**
     * Receives the subscription state after every check or failed setup.
     */
    interface PremiumListener {
        fun onPremiumChanged(isPremiumActive: Boolean)
    }

    /**
     * Receives only purchases in the PURCHASED state.
     */
    interface InAppPurchasesExistListener {
        fun inAppPurchases(purchasesList: List<Purchase>)
    }
}
