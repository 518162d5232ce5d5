/*
 * Drives PremiumController through InAppBilling and a BillingClient that offers markBoughtForTest.
 * Billing results arrive on the main looper, so each step is followed by idle() before anything is
 * checked. The tests cover the unpaid default, a purchase flow that ends without buying, and a
 * bought product that is consumed and turns ads off.
 */
package cards.davno.controller

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import cards.davno.app.AppLocalConfig
import cards.davno.data.InAppBilling
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumControllerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = context.getSharedPreferences("premium", Context.MODE_PRIVATE)
    private val config = AppLocalConfig()

    /**
     * Each call builds a new controller on the same preferences, which is how the second test
     * simulates a restart.
     */
    private fun controller() = PremiumController(InAppBilling(context, config), config, preferences)

    /**
     * Runs every task queued on the main looper; billing callbacks posted there are only visible
     * after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun unpaidByDefaultAndACancelledPurchaseChangesNothing() {
        val controller = controller()
        val premium = controller.subscribePremiumActive().test()
        val bought = controller.subscribePostcardBought().test()
        idle()
        premium.assertValues(false)
        controller.subscribeStoreEnabled().test().assertValues(false)

        var products: List<SkuDetails>? = null
        // The callback keeps the product list, and exactly one product with this sku and price is
        // expected.
        controller.queryInApp { _, list -> products = list }
        idle()
        val product = products!!.single()
        assertEquals("ny_postcard", product.sku)
        assertEquals("149,00 ₽", product.price)

        // The flow finishes without a purchase, so bought keeps its single false and premium never
        // becomes true.
        controller.launchBillingFlow(Robolectric.buildActivity(Activity::class.java).get(), product)
        idle()

        bought.assertValues(false)
        // premium may emit false more than once; comparing as a set allows that while ruling out
        // true.
        assertEquals(setOf(false), premium.values().toSet())
        assertFalse(preferences.getBoolean(controller.PREF_APP_ADS_NOT_SHOW, false))
    }

    @Test
    fun boughtProductIsConsumedEmittedAndTurnsAdsOff() {
        val controller = controller()
        val bought = controller.subscribePostcardBought().test()
        idle()

        // After the product is marked as bought, the controller is expected to find the purchase,
        // consume it, emit true and store the ads-off flag.
        BillingClient.markBoughtForTest("ny_postcard")
        idle()

        bought.assertValues(true)
        assertTrue(preferences.getBoolean(controller.PREF_APP_ADS_NOT_SHOW, false))
        // consumed, so a new start finds nothing bought
        val restarted = controller().subscribePostcardBought().test()
        idle()
        restarted.assertNoValues()
    }
}
