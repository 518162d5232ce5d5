/*
 * Shows a purchase screen for premium access. It observes the view model's LiveData streams for
 * subscription and one-time offers, premium status, postcard ownership, connectivity, close events
 * and errors, and rewrites the bound layout as each one arrives. The most recently received
 * product is cached in skuDetails and the premium flag in isPremiumActive, so the free-trial label
 * is drawn by whichever of the two arrives second. Both purchase buttons read that cached product
 * to start billing, and every way out pops the navigation back stack.
 */
package cards.davno.ui.shop

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import cards.davno.R
import cards.davno.controller.PremiumController
import cards.davno.databinding.FragmentShopBinding
import cards.davno.domain.model.VisualConfig
import cards.davno.ui.base.BaseFragment
import cards.davno.utils.NetworkUtil

import com.android.billingclient.api.SkuDetails

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import org.threeten.bp.Duration

class ShopFragment : BaseFragment() {

    lateinit var layout: FragmentShopBinding

    @Inject lateinit var viewModel: ShopViewModel
    @Inject lateinit var premiumController: PremiumController
    @Inject lateinit var visualConfig: VisualConfig

    /**
     * Holds whichever offer arrived last, subscription or one-time; both purchase buttons buy this
     * product.
     */
    private var skuDetails: SkuDetails? = null
    /**
     * Null until the first premium event arrives, which tells handleSubscriptions whether the
     * trial label can be drawn yet.
     */
    private var isPremiumActive: Boolean? = null
    /**
     * Set only when arguments exist; Bundle.getInt returns 0 if the key is absent from a present
     * bundle.
     */
    private var processingPostcardId: Int? = null

    override fun getToolbar(): Toolbar = layout.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView reads visualConfig and viewModel.
        AndroidSupportInjection.inject(this)

        arguments?.let {
            processingPostcardId = it.getInt("postcard_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run first, because getToolbar and every later setup step read layout.
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false)

        setupWithVisualConfig(visualConfig)
        setClickListeners()

        subscribeViewModel()

        return layout.root
    }

    private fun setupWithVisualConfig(visualConfig: VisualConfig) {
        layout.appBar.background = ColorDrawable(visualConfig.actionBarColor)
    }

    private fun setClickListeners() {
        layout.btnContinue.setOnClickListener { onContinueButtonClick() }
        // Shares the continue handler because skuDetails already holds the one-time product by the
        // time this button is made visible.
        layout.btnOneTimePurchase.setOnClickListener { onContinueButtonClick() }
        layout.btnCancel.setOnClickListener { onCancelButtonClick() }
        layout.btnSubsManagement.setOnClickListener { goToSubscriptionManagement() }
    }

    private fun onContinueButtonClick() {
        skuDetails?.let { sku ->
            val activity = requireActivity()
            viewModel.launchBillingFlow(activity, sku)
        }
    }

    private fun onCancelButtonClick() {
        findNavController().popBackStack()
    }

    private fun goToSubscriptionManagement() {
        // Does nothing until an offer has loaded, even though the intent built below does not use
        // sku.
        skuDetails?.let { sku ->
            val intent = getSubsManagementIntent()
            openPlayStoreAccount(intent)
        }
    }

    private fun getSubsManagementIntent(): Intent {
        val url = "https://play.google.com/store/account/subscriptions"
        val intentAction = Intent.ACTION_VIEW
        val uri = Uri.parse(url)
        return Intent(intentAction, uri)
    }

    private fun openPlayStoreAccount(intent: Intent) {
        // If no app can handle the view intent, a short toast is shown instead of letting the
        // exception escape.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            //Show browser is not available message
            Toast.makeText(requireContext(), "Cant open the browser", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    private fun subscribeViewModel() {
        // Null lists become empty and null entries are dropped, so handleSubscriptions receives
        // only real products.
        viewModel.subscriptions().observe(viewLifecycleOwner, { sku ->
            handleSubscriptions(sku.orEmpty().filterNotNull())
        })

        viewModel.oneTimePurchase().observe(viewLifecycleOwner, { sku ->
            sku?.let { handleOneTimePurchase(it) }
        })

        viewModel.premiumActive().observe(viewLifecycleOwner, { isActive ->
            handlePremiumActive(isActive == true)
        })

        // A null value is treated as not bought.
        viewModel.postcardAlreadyBought().observe(viewLifecycleOwner, { isBought ->
            addPurchase(isBought == true)
        })

        // The emitted value is ignored; the check queries the device's network state directly.
        viewModel.internetConnection().observe(viewLifecycleOwner, {
            checkInternetConnection()
        })

        viewModel.closeShop().observe(viewLifecycleOwner, {
            findNavController().popBackStack()
        })

        viewModel.error().observe(viewLifecycleOwner, { throwable ->
            handleError(throwable)
        })
    }

    private fun handleSubscriptions(skuDetails: List<SkuDetails>) {
        layout.progressBar.visibility = View.GONE
        // Only the first product is used. An empty list just hides the spinner and leaves subsInfo
        // unchanged.
        if(skuDetails.isNotEmpty()) {
            layout.subsInfo.visibility = View.VISIBLE
            this.skuDetails = skuDetails[0]
            setupSubscriptionInfo()

            // The trial label is drawn here only if premium status arrived first; otherwise
            // handlePremiumActive draws it later.
            isPremiumActive?.let { isActive ->
                setupSubscriptionTrial(skuDetails[0], isActive)
            }
        }
    }

    private fun addPurchase(isBought: Boolean) {
        if(isBought) {
            // Relies on the postcard id read from the arguments in onCreate.
            premiumController.addPurchase(processingPostcardId!!)
        }
    }

    private fun checkInternetConnection() {
        if (!NetworkUtil.isOnline(requireContext())) {
            Toast.makeText(requireContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupSubscriptionInfo() {
        skuDetails?.let { sku ->
            layout.tvName.text = sku.title
            layout.tvDescription.text = sku.description
            val subsPrice = getString(R.string.shop_subs_price_pattern, sku.price)
            layout.tvPrice.text = subsPrice
        }
    }

    private fun handleOneTimePurchase(skuDetails: SkuDetails) {
        layout.progressBar.visibility = View.GONE
        if (skuDetails != null) {
            layout.subsInfo.visibility = View.VISIBLE
            this.skuDetails = skuDetails
            setupOneTimePurchaseInfo()
        }
    }

    private fun setupOneTimePurchaseInfo() {
        skuDetails?.let { sku ->
            layout.tvName.text = sku.title
            layout.tvDescription.text = sku.description
            val subsPrice = getString(R.string.shop_subs_one_time_price_pattern, sku.price)
            layout.tvPrice.text = subsPrice
            // The subscription path never sets this button's visibility, so once it is shown it
            // stays visible.
            layout.btnOneTimePurchase.visibility = View.VISIBLE
        }
    }

    private fun handleError(throwable: Throwable) {
        layout.progressBar.visibility = View.GONE
        showError(throwable)
    }

    private fun handlePremiumActive(isActive: Boolean) {
        this.isPremiumActive = isActive
        // Redraws the trial label for an offer that loaded earlier, because premium status can
        // arrive or change afterwards.
        skuDetails?.let { sku ->
            setupSubscriptionTrial(sku, isActive)
        }

        // Active users see only the management button, and everyone else sees the purchase
        // buttons.
        if(isActive) {
            layout.subsButtons.visibility = View.GONE
            layout.btnSubsManagement.visibility = View.VISIBLE
        } else {
            layout.btnSubsManagement.visibility = View.GONE
            layout.subsButtons.visibility = View.VISIBLE
        }
    }

    private fun setupSubscriptionTrial(skuDetails: SkuDetails, isPremiumActive: Boolean) {
        val trialPeriod = skuDetails.freeTrialPeriod
        val trialDays: String = trialPeriod.extractTrialDays()

        // Shows the trial label only for non-premium users whose trial period parsed. For example,
        // "P7D" yields "7", which fills both placeholders in the pattern.
        if(trialDays.isNotEmpty() && !isPremiumActive) {
            layout.tvFreeTrial.visibility = View.VISIBLE
            val freeTrial = getString(R.string.shop_subs_free_trial_pattern, trialDays, trialDays)
            layout.tvFreeTrial.text = freeTrial
        } else {
            layout.tvFreeTrial.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow, enabled through homeAsUpEnabled, closes the shop just like the
            // cancel button.
            android.R.id.home -> {
                findNavController().popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun homeAsUpEnabled(): Boolean {
        return true
    }

    /**
     * Uses Duration.parse, which reads day, hour, minute and second parts, and toDays truncates
     * the result, so "P3D" gives "3" and "PT36H" gives "1". Any string the parser rejects makes
     * the function return "", which hides the trial label.
     */
    private fun String.extractTrialDays(): String {
        return try {
            val duration = Duration.parse(this)
            duration.toDays().toString()
        } catch (e: Throwable) {
            ""
        }
    }
}
