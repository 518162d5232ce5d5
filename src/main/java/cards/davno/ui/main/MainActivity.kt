/*
 * Hosts the app's navigation container and turns view-model LiveData events into UI work: loading
 * and error views, installing the main navigation graph, ads, the GDPR screen, the shop, the
 * birthday reminder and the rating flows. onCreate must inject dependencies before it sets up the
 * binding, nav controller and subscriptions, because each later step reads the injected view
 * model. Most observers live as long as the activity. The disable-ads and rate observers are
 * attached and detached as destinations change. The rating, feedback and disable-ads dialogs are
 * each created once, lazily, and report back to the view model.
 */
package cards.davno.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation

import cards.davno.R
import cards.davno.databinding.ActivityMainBinding
import cards.davno.domain.model.VisualConfig
import cards.davno.ui.ads.AdsDisplayManager
import cards.davno.ui.disable_ads.DisableAdsDialog
import cards.davno.ui.gdpr.GDPRActivity
import cards.davno.ui.rate.FeedbackDialog
import cards.davno.ui.rate.RateDialog
import cards.davno.ui.single_postcard.extension.ShopExtensionFactory
import cards.davno.ui.status_bar.StatusBarColorizer
import cards.davno.utils.BirthdayReminderUtils

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: MainViewModel

    @Inject
    lateinit var adsDisplayer: AdsDisplayManager

    lateinit var layout: ActivityMainBinding

    lateinit var navController: NavController

    /**
     * Set once the main graph is installed and never cleared here, so later errors no longer
     * reveal the error group.
     */
    private var isMainScreenOpened = false

    private val statusBarColorizer = StatusBarColorizer(this)
    /**
     * Tracks whether the two popup observers are attached, so each destination change adds or
     * removes them only once.
     */
    private var isPopupsObserved = false

    /**
     * Built on first use and then reused; its callbacks go to the view model, which therefore must
     * implement the listener type.
     */
    private val rateDialog: RateDialog by lazy {
        val dialog = RateDialog()
        dialog.rateListener = viewModel
        dialog
    }

    private val feedbackDialog: FeedbackDialog by lazy {
        val dialog = FeedbackDialog()
        dialog.feedbackListener = viewModel
        dialog
    }

    private val disableAdsDialog: DisableAdsDialog by lazy {
        val dialog = DisableAdsDialog()
        dialog.disableAdsClickListener = viewModel
        dialog
    }

    /**
     * Kept as fields because removeObserver needs the same instance that was passed to observe.
     */
    private val showDisableAdsObserver = Observer<Boolean> {
        showDisableAds()
    }

    private val onRateEventObserver = Observer<OnRateEvent> {
        onRateEvent(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("VisualTag").d("MainActivity onCreate")
        // Injection comes first because the reload listener, the dialogs and every subscription
        // read the injected view model.
        AndroidInjection.inject(this)
        // The layout must be inflated before findNavController, which looks up the nav host
        // fragment inside it.
        layout = DataBindingUtil.setContentView(this, R.layout.activity_main)
        layout.reload.setOnClickListener { viewModel.reloadData() }
        navController = Navigation.findNavController(this, R.id.navHostFragment)
        // Only the destination is used; the controller and arguments are ignored.
        navController.addOnDestinationChangedListener { _, destination, arguments -> onDestinationChanged(destination) }
        subscribeViewModel()
    }

    // Popups are observed only while a postcard list or single postcard screen is shown
    private fun onDestinationChanged(destination: NavDestination) {
        Timber.d("onDestinationChanged: $destination")
        when (destination.id) {
            R.id.postcardListFragment, R.id.singlePostcardFragment -> {
                // Moving between the list and single postcard screens keeps the existing
                // registration instead of adding it again.
                if (isPopupsObserved) {
                    return
                }
                Timber.d("observe popups")
                viewModel.showDisableAds().observe(this, showDisableAdsObserver)
                viewModel.onRateEvent().observe(this, onRateEventObserver)
                isPopupsObserved = true
            }

            else -> {
                // Any other destination detaches both observers, so these popups cannot appear
                // there.
                if (isPopupsObserved) {
                    Timber.d("hasActiveObservers: ${viewModel.showDisableAds().hasActiveObservers()}")
                    Timber.d("remove popups observer")
                    viewModel.showDisableAds().removeObserver(showDisableAdsObserver)
                    viewModel.onRateEvent().removeObserver(onRateEventObserver)
                    Timber.d("hasActiveObservers: ${viewModel.showDisableAds().hasActiveObservers()}")
                    isPopupsObserved = false
                }
            }
        }
    }

    private fun subscribeViewModel() {
        // Each observer is bound to the activity lifecycle, so it stops on destroy without
        // explicit removal.
        viewModel.initAdsDisplayer().observe(this, Observer { processInitAdsDisplayer(it) })
        viewModel.openGDPRAgreement().observe(this, Observer { if (it) openGDPRAgreement() })
        viewModel.openMainScreen().observe(this, Observer { processOpenScreen(it) })
        viewModel.showProgress().observe(this, Observer { processShowProgress(it) })
        viewModel.visualConfig().observe(this, Observer { colorizeTitle(it) })
        viewModel.error().observe(this, Observer { processError(it) })
        viewModel.showInterstitialAds().observe(this, Observer { showInterstitialAds() })
        viewModel.openShop().observe(this, Observer { openShop() })
        viewModel.birthdayReminder().observe(this, Observer { startReminderBroadcastReceiver(it) })
    }

    private fun processInitAdsDisplayer(adsInitializer: AdsInitializer) {
        adsDisplayer.initialize(this, adsInitializer.isPremiumActive, adsInitializer.isGDPRAgree)
    }

    private fun openGDPRAgreement() {
        val intent = Intent(this, GDPRActivity::class.java)
        intent.putExtra(GDPRActivity.EXTRA_BACK_ENABLED, false)
        startActivity(intent)
    }

    private fun processOpenScreen(openMainScreen: Boolean) {
        Timber.tag("TestTag").d("processOpenScreen: $openMainScreen")
        // A false value leaves the progress bar, the error views and the graph untouched.
        if (openMainScreen) {
            isMainScreenOpened = openMainScreen

            layout.errorGroup.visibility = View.GONE
            layout.progressBar.visibility = View.GONE

            // Setting the graph navigates to its start destination, which fires
            // onDestinationChanged and so drives popup observation.
            navController.setGraph(R.xml.main_graph)
        }
    }

    private fun processShowProgress(show: Boolean) {
        if (show) {
            layout.errorGroup.visibility = View.GONE
            layout.progressBar.visibility = View.VISIBLE
        } else {
            // Hiding progress does not bring back the error group; only processError shows it.
            layout.progressBar.visibility = View.GONE
        }
    }

    private fun colorizeTitle(visualConfig: VisualConfig) {
        statusBarColorizer.colorize(visualConfig.actionBarColor)
    }

    private fun processError(t: Throwable) {
        // Errors after the main screen opens are dropped; for example, an error emitted after
        // processOpenScreen(true) changes no view.
        if (!isMainScreenOpened) {
            layout.errorGroup.visibility = View.VISIBLE
        }
    }

    private fun showInterstitialAds() {
        adsDisplayer.showInterstitial()
    }

    private fun showDisableAds() {
        Timber.d("showDisableAds()")
        disableAdsDialog.show(supportFragmentManager, "DisableAdsDialog")
    }

    private fun openShop() {
        try {
            // A shop extension can take over navigation; otherwise the built-in shop destination
            // is used.
            if (ShopExtensionFactory.get().isOverrideShop()) {
                ShopExtensionFactory.get().navigateToShop(navController)
            } else {
                navController.navigate(R.id.shopFragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startReminderBroadcastReceiver(start: Boolean) {
        if (start) {
            BirthdayReminderUtils.startReminderReceiver(this)
        }
    }

    private fun onRateEvent(event: OnRateEvent) {
        Timber.tag("AdsTag").d("onRateEvent()")
        when (event) {
            is OnRateEvent.ShowRateAppDialog -> {
                rateDialog.show(supportFragmentManager, "RateDialog")
            }
            is OnRateEvent.OpenGooglePlayRate -> {
                openGooglePlayRate()
            }
            is OnRateEvent.ShowFeedbackDialog -> {
                showFeedbackDialog(event.rate)
            }
            is OnRateEvent.SendFeedback -> {
                sendFeedback(event)
            }
        }
    }

    private fun openGooglePlayRate() {
        val marketUri = Uri.parse("market://details?id=$packageName")
        val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
        try {
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "unable to find market app", Toast.LENGTH_LONG).show()
        }
    }

    private fun showFeedbackDialog(rate: Int) {
        // The same lazily created dialog is reused, so the rate must be set before each show.
        feedbackDialog.setRate(rate)
        feedbackDialog.show(supportFragmentManager, "FeedbackDialog")
    }

    private fun sendFeedback(feedback: OnRateEvent.SendFeedback) {
        // SENDTO with a mailto URI limits the handlers to email apps; the address goes in both the
        // URI and EXTRA_EMAIL.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", feedback.email, null))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, feedback.title)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedback.email))
        emailIntent.putExtra(Intent.EXTRA_TEXT, feedback.message)

        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.no_installed_email_clients, Toast.LENGTH_SHORT).show()
        }

    }
}
