/*
 * Drives the app's main screen: it loads data through the repository, decides when to show
 * progress or open the main screen, and passes visual config, ad, GDPR, rating and reminder
 * signals to the view through LiveData getters. Premium status and GDPR consent arrive on separate
 * streams and are stored in two nullable fields. Whichever value arrives second triggers the first
 * AdsInitializer, and every later emission from either stream sends it again. Rating state lives
 * in SharedPreferences, so a finished rating or feedback keeps suppressing the rate popup across
 * launches. Injection must finish before any subscription starts, because every dependency is a
 * lateinit field.
 */
package cards.davno.ui.main

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cards.davno.R
import cards.davno.controller.AdsController
import cards.davno.controller.AdsListener
import cards.davno.controller.BirthdayReminderController
import cards.davno.controller.GDPRController
import cards.davno.controller.PremiumController
import cards.davno.controller.RateDialogController
import cards.davno.controller.ShowRateDialogListener
import cards.davno.data.Analytics
import cards.davno.data.repository.MainRepository
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.contract.LocalConfig
import cards.davno.domain.model.VisualConfig
import cards.davno.ui.base.BaseViewModel
import cards.davno.ui.base.live_event.RemovableSingleLiveEvent
import cards.davno.ui.base.live_event.SingleLiveEvent
import cards.davno.ui.disable_ads.DisableAdsClickListener
import cards.davno.ui.rate.FeedbackListener
import cards.davno.ui.rate.RateListener

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Registers itself as the ads controller's listener and as the rate dialog controller's callback
 * target, and receives UI results through the rate, feedback and disable-ads interfaces. Each
 * callback ends by setting a LiveData value or calling back into a controller.
 */
class MainViewModel(viewModelInjection: ViewModelInjection) : BaseViewModel(), AdsListener,
    RateListener, FeedbackListener, DisableAdsClickListener {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var mainRepository: MainRepository

    @Inject
    lateinit var adsController: AdsController

    @Inject
    lateinit var gdprController: GDPRController

    @Inject
    lateinit var premiumController: PremiumController

    @Inject
    lateinit var birthdayReminderController: BirthdayReminderController

    @Inject
    lateinit var rateDialogController: RateDialogController

    @Inject
    lateinit var localConfig: LocalConfig

    @Inject
    @Named("AppContext")
    lateinit var context: Context

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Preference keys. The rated flag is written after a five-star rating or a sent feedback
     * message, and is read before showing the rate popup. The ads-not-show flag is read only when
     * the premium stream reports inactive.
     */
    val PREF_APP_ALREADY_RATED = "app_already_rated"
    //todo переименовать
    val PREF_APP_ADS_NOT_SHOW = "app_ads_not_show"

    /**
     * A null here means the stream has not emitted yet. The ads initializer is held back until
     * both status fields are non-null.
     */
    private var premiumStatus: Boolean? = null
    private var gdprConsentStatus: Boolean? = null


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Observers
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private val openGDPRAgreementObserver = MutableLiveData<Boolean>()
    /**
     * onDataLoaded reads this value back to decide whether the main screen is already open.
     */
    private val openMainScreenObserver = MutableLiveData<Boolean>()
    private val visualConfigObserver = MutableLiveData<VisualConfig>()
    private val showProgressObserver = MutableLiveData<Boolean>()
    private val initAdsDisplayerObserver = MutableLiveData<AdsInitializer>()
    private val showInterstitialAdsObserver = SingleLiveEvent<Boolean>()
    private val showDisableAdsObserver = RemovableSingleLiveEvent<Boolean>()
    private val onRateEventObserver = RemovableSingleLiveEvent<OnRateEvent>()
    private val openShopObserver = SingleLiveEvent<Boolean>()
    private val birthdayReminderObserver = SingleLiveEvent<Boolean>()

    /**
     * Injection has to run first, because checkData and every subscribe method read the injected
     * lateinit fields.
     */
    init {
        viewModelInjection.inject(this)
        checkData()
        subscribeVisualConfigs()
        subscribeAds()
        subscribePushNotificationsTopic()
        // The controller decides when to ask. showRateAppPopup still applies its own config and
        // already-rated checks, so a request can end without showing anything.
        rateDialogController.showRateDialogListener = object : ShowRateDialogListener {
            override fun showRateDialog() {
                showRateAppPopup()
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Observers
    ////////////////////////////////////////////////////////////////////////////////////////////////
    fun openGDPRAgreement(): LiveData<Boolean> {
        return openGDPRAgreementObserver
    }

    fun openMainScreen(): LiveData<Boolean> {
        return openMainScreenObserver
    }

    fun visualConfig(): LiveData<VisualConfig> {
        return visualConfigObserver
    }

    fun showProgress(): LiveData<Boolean> {
        return showProgressObserver
    }

    fun initAdsDisplayer(): LiveData<AdsInitializer> {
        return initAdsDisplayerObserver
    }

    fun showInterstitialAds(): LiveData<Boolean> {
        return showInterstitialAdsObserver
    }

    fun showDisableAds(): LiveData<Boolean> {
        return showDisableAdsObserver
    }

    fun onRateEvent(): LiveData<OnRateEvent> {
        return onRateEventObserver
    }

    fun openShop(): LiveData<Boolean> {
        return openShopObserver
    }

    fun birthdayReminder(): LiveData<Boolean> {
        return birthdayReminderObserver
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // VisualConfig
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private fun subscribeVisualConfigs() {
        // Values are delivered on the main thread because they are written with LiveData.setValue.
        // An error is only printed, so the view keeps the last config it received.
        val disposable = mainRepository.visualConfigObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                visualConfigObserver.value = it
            }, {
                it.printStackTrace()
            })
        add(disposable)
    }

    private fun subscribePushNotificationsTopic() {
        // The topic subscription is attempted only when the local config reports one-time
        // purchases. Its outcome is logged and nothing else depends on it.
        if (localConfig.hasOneTimePurchases()) {
            Firebase.messaging.subscribeToTopic("cards.davno.newyear")
                .addOnCompleteListener { task ->
                    var msg = "FCM connected"
                    if (!task.isSuccessful) {
                        msg = "FCM failed"
                    }
                    Timber.tag("FCM").d(msg)
                }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Ads
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private fun subscribeAds() {
        // Every premium emission goes through handlePremiumActive, so a later change of premium
        // state sends a new AdsInitializer.
        val disposablePremiumStatus = premiumController.subscribePremiumActive()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                handlePremiumActive(it)
            }, {
                it.printStackTrace()
            })
        add(disposablePremiumStatus)

        val disposableGDPRConsent = gdprController.subscribeGDPRConsentStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                handleGDPRConsent(it)
            }, {
                it.printStackTrace()
            })
        add(disposableGDPRConsent)

        // Requests to show the GDPR agreement are forwarded to the view unchanged.
        val disposableShowGDPR = gdprController.subscribeShowGDPRConsent()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                openGDPRAgreementObserver.value = it
            }, {
                it.printStackTrace()
            })
        add(disposableShowGDPR)

        val disposableReminderAlarm = birthdayReminderController
            .subscribeReminderStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                birthdayReminderObserver.value = it
            }
        add(disposableReminderAlarm)

        // From here on, the controller can call showAds, showDisableAdsPopup and openStore on this
        // view model.
        adsController.adsListener = this
    }

    /**
     * An active subscription counts as premium. Otherwise the stored ads-not-show flag decides.
     * For example, isActive false with the flag true gives premiumStatus true, and ads are treated
     * as disabled.
     */
    private fun handlePremiumActive(isActive: Boolean) {
        premiumStatus =
            if (!isActive) {
                sharedPreferences.getBoolean(PREF_APP_ADS_NOT_SHOW, false)
            } else {
                true
            }
        if (gdprConsentStatus != null) {
            // premiumStatus was assigned just above and gdprConsentStatus was checked for null, so
            // neither !! can throw here.
            initAdsDisplayerObserver.value = AdsInitializer(premiumStatus!!, gdprConsentStatus!!)
        }
    }

    /**
     * Mirror of handlePremiumActive. If premium status is still unknown, emission waits for the
     * premium stream.
     */
    private fun handleGDPRConsent(isAgree: Boolean) {
        gdprConsentStatus = isAgree
        if (premiumStatus != null) {
            initAdsDisplayerObserver.value =
                AdsInitializer(premiumStatus!!, gdprConsentStatus!!)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Data
    ///////////////////////////////////////////////////////////////////////////
    private fun checkData() {
        // With cached data, the main screen opens at once and the load below only refreshes it.
        // Without a cache, the spinner stays up until the load succeeds or fails.
        if (mainRepository.hasCachedData) {
            processOpenMainScreen()
        } else {
            showProgressObserver.value = true
        }
        loadData()
    }

    /**
     * Public entry point for a repeated load, for example after an error. Progress is shown even
     * when the main screen is already open.
     */
    fun reloadData() {
        showProgressObserver.value = true
        loadData()
    }

    private fun loadData() {
        val disposable = mainRepository.checkForUpdates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onDataLoaded()
            }, {
                onDataError(it)
            })
        add(disposable)
    }

    private fun onDataLoaded() {
        // Progress set by the first load or by reloadData ends with the load.
        showProgressObserver.value = false
        // A check of != true covers both null and false. This way the cached path in checkData,
        // which already opened the screen, does not open it a second time.
        if (openMainScreenObserver.value != true) {
            processOpenMainScreen()
        }
    }

    private fun onDataError(t: Throwable) {
        t.printStackTrace()
        showProgressObserver.value = false
        // The main screen is not opened on failure. The error is handed to errorObserver so the
        // view can react, for example by calling reloadData.
        errorObserver.value = t
    }

    private fun processOpenMainScreen() {
        openMainScreenObserver.value = true
    }


    ///////////////////////////////////////////////////////////////////////////
    // AdsListener
    ///////////////////////////////////////////////////////////////////////////
    override fun showAds() {
        // Only a confirmed premium status skips ads. While the status is still null, ads can be
        // requested if the ads scheme is enabled.
        if (premiumStatus == true) {
            return
        }
        if (localConfig.isAdsSchemeEnabled()) {
            showInterstitialAdsObserver.value = true
        }
    }

    override fun showDisableAdsPopup() {
        if (premiumStatus == true) {
            return
        }
        // When no popup is needed, the controller at once gets the same result as a user choosing
        // to continue with ads. A premium user gets neither the popup nor a result.
        val needDisableAdsPopup = localConfig.needDisableAdsPopup()
        if (needDisableAdsPopup) {
            showDisableAdsObserver.value = true
        } else {
            onContinueWithAds()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // DisableAdsClickListener
    ///////////////////////////////////////////////////////////////////////////
    override fun onDisableAdsClick() {
        // The user's choice from the disable-ads popup goes back to the ads controller: true here
        // means disable ads, false in onContinueWithAds means keep them.
        adsController.onDisableAdsPopupResult(true)
    }

    override fun onContinueWithAds() {
        adsController.onDisableAdsPopupResult(false)
    }

    ///////////////////////////////////////////////////////////////////////////
    // AdsListener
    ///////////////////////////////////////////////////////////////////////////
    override fun openStore() {
        Timber.tag("AdsTag").d("openStore")
        openShopObserver.value = true
    }

    ///////////////////////////////////////////////////////////////////////////
    // RateListener
    ///////////////////////////////////////////////////////////////////////////
    override fun showRateAppPopup() {
        // The popup is suppressed if the config does not ask for ratings, or if a rating or
        // feedback was already recorded.
        if (!localConfig.needAppRated()) {
            return
        }
        if (sharedPreferences.getBoolean(PREF_APP_ALREADY_RATED, false)) {
            return
        }
        onRateEventObserver.value = OnRateEvent.ShowRateAppDialog
    }

    override fun onRateDeferred() {
        analytics.rateAppNotNow()
    }

    override fun onRate(rate: Int) {
        // Only exactly 5 goes to the store rating and sets the rated flag. Any other value, for
        // example 3, emits ShowFeedbackDialog(3), and the flag stays unset until feedback is
        // actually sent.
        if (rate == 5) {
            analytics.rateAppFive()
            sharedPreferences.edit().putBoolean(PREF_APP_ALREADY_RATED, true).apply()
            onRateEventObserver.value = OnRateEvent.OpenGooglePlayRate
        } else {
            analytics.rateAppMsgToDev()
            onRateEventObserver.value = OnRateEvent.ShowFeedbackDialog(rate)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // FeedbackListener
    ///////////////////////////////////////////////////////////////////////////
    override fun onFeedbackMessage(rate: Int, text: String) {
        sharedPreferences.edit().putBoolean(PREF_APP_ALREADY_RATED, true).apply()
        // For rate 4 the suffix is " (4)", so the subject is the app name followed by " (4)".
        val rateText = String.format(Locale.getDefault(), " (%d)", rate)
        val subject = context.getString(R.string.app_name) + rateText
        onRateEventObserver.value =
            OnRateEvent.SendFeedback(subject, text, "feedback@mail.example")
    }

    /**
     * Cancelling leaves the rated flag unset, so the rate popup can be shown again later.
     */
    override fun onFeedbackCanceled() {
        //no op
    }
}
