/*
 * Drives the shop screen. On creation it injects its dependencies and asks PremiumController for
 * either in-app products or subscriptions, chosen by LocalConfig, and it receives the answer
 * through its own SkuDetailsResponseListener callback. Products, purchase states and a close
 * signal go into private MutableLiveData that the view sees only as read-only LiveData. One-time
 * mode watches the postcard purchase from init, while subscription mode starts watching the
 * premium state once product details arrive. Rx subscriptions are registered with add on the base
 * class.
 */
package cards.davno.ui.shop

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cards.davno.controller.PremiumController
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.contract.LocalConfig
import cards.davno.ui.base.BaseViewModel

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class ShopViewModel(viewModelInjection: ViewModelInjection) :
    BaseViewModel(), SkuDetailsResponseListener {
    @Inject
    lateinit var premiumController: PremiumController
    @Inject
    lateinit var localConfig: LocalConfig
    private val subscriptionsObserver = MutableLiveData<List<SkuDetails?>?>()
    private val onetimepurchaseObserver = MutableLiveData<SkuDetails?>()
    private val postcardAlreadyBought = MutableLiveData<Boolean?>()
    private val premiumActiveObserver = MutableLiveData<Boolean?>()
    private val checkInternetConnectionObserver = MutableLiveData<Boolean?>()
    private val closeShopObserver = MutableLiveData<Boolean?>()
    /**
     * Set by launchBillingFlow and never cleared. A true purchase or premium state closes the shop
     * only after a purchase was started here, not for one already owned when the shop opened.
     */
    private var billingFlowLaunched = false;

    fun subscriptions(): LiveData<List<SkuDetails?>?> = subscriptionsObserver
    fun oneTimePurchase(): LiveData<SkuDetails?> = onetimepurchaseObserver
    fun postcardAlreadyBought(): LiveData<Boolean?> = postcardAlreadyBought
    fun premiumActive(): LiveData<Boolean?> = premiumActiveObserver
    fun internetConnection(): LiveData<Boolean?> = checkInternetConnectionObserver
    fun closeShop(): LiveData<Boolean?> = closeShopObserver

    /**
     * Injection must run first because loadData and hasOneTimePurchases read the lateinit fields,
     * which would throw if read while still unset.
     */
    init {
        viewModelInjection.inject(this)
        loadData()
        if (localConfig.hasOneTimePurchases()) {
            checkPurchase()
        }
    }

    private fun loadData() {
        if (localConfig.hasOneTimePurchases()) {
            premiumController.queryInApp(this)
        } else {
            premiumController.querySubscriptions(this)
        }
    }

    /**
     * The flag is raised before the flow starts so a state change arriving during the flow already
     * counts as a purchase made here.
     */
    fun launchBillingFlow(activity: Activity, product: SkuDetails) {
        billingFlowLaunched = true;
        premiumController.launchBillingFlow(activity, product)
    }

    /**
     * The same callback serves both query kinds, so the list is read according to the current
     * mode.
     */
    override fun onSkuDetailsResponse(
        result: BillingResult,
        skuDetailsList: List<SkuDetails?>?
    ) {
        Timber.tag("TestTag")
            .d("onSkuDetailsResponse, result: ${result.debugMessage}    ${result.responseCode}")
        if (localConfig.hasOneTimePurchases()) {
            // In one-time mode a null or empty list is treated as a connectivity problem, and the
            // shop is closed as well. Otherwise only the first entry is shown.
            if (skuDetailsList.isNullOrEmpty()) {
                checkInternetConnectionObserver.value = true
                closeShopObserver.value = true
            } else {
                onetimepurchaseObserver.value = skuDetailsList[0];
            }
        } else {
            // A null list becomes an empty one so the view always gets a list in subscription
            // mode.
            subscriptionsObserver.value = skuDetailsList ?: emptyList()
            // Premium watching begins only after subscription details have arrived. Every response
            // here starts another subscription.
            checkPremium()
        }
    }

    private fun checkPremium() {
        this.add(
            premiumController.subscribePremiumActive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { premiumState ->
                        onPremiumChanged(premiumState)
                        if (billingFlowLaunched && premiumState) {
                            closeShopObserver.value = true
                        }
                    },
                    { error ->
                        errorObserver.value = error
                    })
        )
    }

    private fun checkPurchase() {
        this.add(
            premiumController.subscribePostcardBought()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onePurchaseState ->
                        onSkuWasBought(onePurchaseState)
                        if (billingFlowLaunched && onePurchaseState) {
                            closeShopObserver.value = true
                        }
                    },
                    { error ->
                        errorObserver.value = error
                    })
        )
    }

    private fun onPremiumChanged(isActive: Boolean) {
        premiumActiveObserver.value = isActive
    }

    private fun onSkuWasBought(skuWasBought: Boolean) {
        postcardAlreadyBought.value = skuWasBought
    }
}
