/*
 * Job tests of the main screen: the first load behind a held io scheduler, recovery when the
 * server is missing, the consent screen, the rate prompt with its store and feedback outcomes, and
 * the disable-ads dialog. Each test launches MainActivity against the base class's local server,
 * then works the views through clicks and checks started intents, stored preferences, dialogs and
 * navigation destinations.
 */
package cards.davno.app

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cards.davno.R
import cards.davno.ui.disable_ads.DisableAdsDialog
import cards.davno.ui.gdpr.GDPRActivity
import cards.davno.ui.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MainActivityJobTest : AppJobTest() {

    @Test
    fun firstStartShowsProgressThenTheListInTheCataloguesColour() {
        // While held is true, every io scheduler request gets the TestScheduler, so the first load
        // stays queued and the progress bar can be seen; once released, triggerActions runs the
        // queued work and later requests get the normal scheduler.
        val io = TestScheduler()
        var held = true
        RxJavaPlugins.setIoSchedulerHandler { if (held) io else it }

        val activity = launch()
        assertTrue(activity.layout.progressBar.isShown)
        held = false
        io.triggerActions()

        activity.openList()
        assertFalse(activity.layout.progressBar.isShown)
        assertEquals(Color.parseColor("#C62828"), activity.window.statusBarColor)
    }

    @Test
    fun withoutServerOrCacheTheErrorShowsAndReloadOpensTheList() {
        // The port is kept before stopping so the server can come back at the address already set
        // in the URL property.
        val port = server.address.port
        server.stop(0)

        val activity = launch()
        waitUntil("the error") { activity.layout.errorGroup.isShown }
        restartServer(port)
        activity.layout.reload.performClick()

        activity.openList()
        assertFalse(activity.layout.errorGroup.isShown)
    }

    @Test
    fun aCoveredUserIsAskedForConsentWithBackBlockedAndTheAnswerIsStored() {
        val activity = launch()
        activity.openList()
        // With no stored answer, opening the list is expected to have started the consent
        // activity; its intent is reused below to build that screen twice.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GDPRActivity::class.java.name, intent.component!!.className)

        // Builds a fresh consent screen from the same intent, checks that Back does not finish it,
        // clicks the given answer and waits for the close button before comparing the text shown.
        fun answer(button: Int, text: Int) {
            val gdpr = Robolectric.buildActivity(GDPRActivity::class.java, intent).setup().get()
            gdpr.onBackPressed()
            assertFalse(gdpr.isFinishing)
            gdpr.findViewById<TextView>(button).performClick()
            waitUntil("the result") { gdpr.findViewById<TextView?>(R.id.tvClose) != null }
            assertEquals(gdpr.getString(text), gdpr.findViewById<TextView>(R.id.tvText).text.toString())
        }
        answer(R.id.tvNo, R.string.gdpr_disagree_text)
        assertFalse(preferences.getBoolean("gdpr_consent", true))
        answer(R.id.tvYes, R.string.gdpr_agree_text)
        assertTrue(preferences.getBoolean("gdpr_consent", false))
        assertTrue(preferences.getBoolean("gdpr_consent_has_result", false))

        // Opened again from the menu, the consent screen is expected to get the back-enabled extra
        // set to true.
        shadowOf(activity).clickMenuItem(R.id.action_gdpr_consent)
        val again = shadowOf(activity).nextStartedActivity
        assertEquals(GDPRActivity::class.java.name, again.component!!.className)
        assertTrue(again.getBooleanExtra(GDPRActivity.EXTRA_BACK_ENABLED, false))
    }

    /**
     * Dialog of the fragment with the given tag; throws if that fragment is absent or has no
     * dialog yet.
     */
    private fun MainActivity.dialog(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!

    /**
     * Shared first steps of the rating tests: opens the list, asks the view model for the rate
     * prompt, waits for its fragment, then picks a star and presses rate.
     */
    private fun rateWithStars(star: Int): MainActivity {
        val activity = launch()
        activity.openList()
        activity.viewModel.showRateAppPopup()
        waitUntil("the rate dialog") { activity.supportFragmentManager.findFragmentByTag("RateDialog") != null }
        activity.dialog("RateDialog").findViewById<View>(star).performClick()
        activity.dialog("RateDialog").findViewById<View>(R.id.btnRateApp).performClick()
        return activity
    }

    @Test
    fun fiveStarsOpenTheStorePageAndStopThePrompts() {
        val activity = rateWithStars(R.id.ivStar5)
        // A condition of true returns after one looper step, so this only lets work that is
        // already posted run once.
        waitUntil("the store") { true }

        assertEquals(Uri.parse("market://details?id=cards.davno.newyear"), shadowOf(activity).nextStartedActivity.data)
        assertTrue(preferences.getBoolean("app_already_rated", false))
        activity.viewModel.showRateAppPopup()
        waitUntil("no prompt") { true }
        assertNull(activity.supportFragmentManager.findFragmentByTag("RateDialog"))
    }

    @Test
    fun fewerStarsAskForFeedbackThatMustNotBeTooShortAndGoesOutAsMail() {
        val activity = rateWithStars(R.id.ivStar3)
        waitUntil("the feedback dialog") { activity.supportFragmentManager.findFragmentByTag("FeedbackDialog") != null }

        val feedback = activity.dialog("FeedbackDialog")
        // A message this short is expected to be refused with a toast while the dialog stays open.
        feedback.findViewById<EditText>(R.id.etMsg).setText("плохо")
        feedback.findViewById<View>(R.id.btnSend).performClick()
        assertEquals(activity.getString(R.string.enter_your_message), ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isShowing)

        feedback.findViewById<EditText>(R.id.etMsg).setText("Добавьте больше открыток")
        feedback.findViewById<View>(R.id.btnSend).performClick()
        waitUntil("the mail") { true }
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto" to "feedback@mail.example", mail.data!!.scheme to mail.data!!.schemeSpecificPart)
        // The subject is expected to carry the star count, 3, in parentheses after the title.
        assertEquals("Новогодние открытки (3)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Добавьте больше открыток", mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theDisableAdsDialogButtonsReachTheShopAndTheRatePrompt() {
        val activity = launch()
        activity.openList()
        // Each call makes a new dialog with the view model as its click listener and waits until
        // it shows, so each button is tested on a fresh instance.
        fun showDialog() = DisableAdsDialog().apply { disableAdsClickListener = activity.viewModel }
            .also { it.show(activity.supportFragmentManager, "DisableAdsDialog"); waitUntil("the dialog") { it.dialog?.isShowing == true } }

        showDialog().dialog!!.findViewById<View>(R.id.btnContinueWithAds).performClick()
        waitUntil("the rate prompt") { activity.supportFragmentManager.findFragmentByTag("RateDialog") != null }

        showDialog().dialog!!.findViewById<View>(R.id.btnRemoveAds).performClick()
        waitUntil("the shop") { activity.navController.currentDestination?.id == R.id.shopFragment }
    }
}
