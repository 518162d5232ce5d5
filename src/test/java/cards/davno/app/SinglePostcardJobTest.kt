/*
 * Job tests of the single postcard pager and the screens it leads to: titles, the share, download
 * and shop routes, overlay placement, caching, the share intent, saving to Pictures, the
 * interstitial and a purchase. openCard launches the app, waits for the list so the catalogue is
 * loaded, then navigates straight to the pager at a card index. Several tests first wait for the
 * card's file under cards_cache in the app's files folder.
 */
package cards.davno.app

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.RectF
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import cards.davno.R
import cards.davno.ui.main.MainActivity
import cards.davno.ui.message.MessageFragment
import cards.davno.ui.postcard_list.PostcardListFragmentDirections
import cards.davno.ui.single_postcard.SinglePostcardFragment
import com.android.billingclient.api.BillingClient
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import cards.davno.ui.text_overlay.TextOverlayView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SinglePostcardJobTest : AppJobTest() {

    private fun openCard(index: Int): MainActivity {
        val activity = launch()
        activity.openList()
        activity.navController.navigate(PostcardListFragmentDirections.toSinglePostcardFragment(index, null))
        waitUntil("the single postcard") { activity.findViewById<ViewPager2?>(R.id.imageViewPager) != null }
        return activity
    }

    private fun MainActivity.title() = findViewById<TextView>(R.id.header).text.toString()

    private fun MainActivity.click(button: Int) = findViewById<TextView>(button).performClick()

    /**
     * Moves the pager by step pages without smooth scrolling, so the page changes at once; a
     * negative step goes back.
     */
    private fun MainActivity.swipe(step: Int = 1) = findViewById<ViewPager2>(R.id.imageViewPager).run { setCurrentItem(currentItem + step, false) }

    private fun cached(name: String) = File(app.filesDir, "cards_cache/$name")

    @Test
    fun swipeChangesTheTitleShareOpensTheMessageForTheSameCardDownloadAndPremiumGoesToTheShop() {
        // One swipe from index 1 reaches index 2, whose cached file is card3.png, so file names
        // count from 1; that file's path is expected in the message screen's arguments.
        val activity = openCard(1)
        waitUntil("the title") { activity.title() == "Дед Мороз" }

        activity.swipe()
        waitUntil("the next title") { activity.title() == "Снегурочка" }
        waitUntil("the card in the cache") { cached("card3.png").exists() }
        activity.click(R.id.tvShare)
        waitUntil("the message sheet") { activity.navController.currentDestination?.id == R.id.messageFragment }
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals(2, args.getInt("postcard_position"))
        assertEquals(cached("card3.png").path, args.getString("postcard_file_path"))

        activity.navController.popBackStack()
        waitUntil("the single postcard") { activity.currentFragment() is SinglePostcardFragment }
        activity.click(R.id.tvDownload)
        waitUntil("the download dialog") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvText)?.text == app.getString(R.string.saving_postcard)
        }

        // A further swipe reaches index 3, a premium card, whose messenger share is expected to
        // lead to the shop with postcard id 4.
        activity.swipe()
        waitUntil("the premium card") { activity.title() == "Ёлка" }
        activity.click(R.id.tvMessengerShare)
        waitUntil("the shop") { activity.navController.currentDestination?.id == R.id.shopFragment }
        assertEquals(4, activity.navController.currentBackStackEntry!!.arguments!!.getInt("postcard_id"))
    }

    @Test
    fun theTextPlaceLiesOnTheCardAsDrawn() {
        val activity = openCard(0)
        val image = activity.findViewById<ImageView>(R.id.imageView)
        val overlay = activity.findViewById<TextOverlayView>(R.id.textOverlayView)
        waitUntil("the card with its text place") {
            image.drawable != null && overlay.visibility == View.VISIBLE && overlay.drawingOptions != null
        }
        // The drawable's bounds are mapped through the image matrix to find where the card is
        // drawn inside the view; adding the view's screen position gives screen coordinates, which
        // the overlay's left, top and width must match within 2 pixels.
        val drawn = RectF(image.drawable.bounds).also { image.imageMatrix.mapRect(it) }
        val imageAt = IntArray(2).also { image.getLocationOnScreen(it) }
        val overlayAt = IntArray(2).also { overlay.getLocationOnScreen(it) }

        assertEquals(imageAt[0] + drawn.left, overlayAt[0].toFloat(), 2f)
        assertEquals(imageAt[1] + drawn.top, overlayAt[1].toFloat(), 2f)
        assertEquals(drawn.width(), overlay.width.toFloat(), 2f)
    }

    @Test
    fun thePageFetchesTheCardOnceAndThenReadsItFromTheCache() {
        val activity = openCard(4)
        waitUntil("the gif in the cache") { cached("card5.gif").exists() }
        assertEquals("GIF8", cached("card5.gif").readText().take(4))
        // With the server stopped, reopening the same card can only show an image taken from the
        // cache.
        server.stop(0)

        activity.navController.popBackStack()
        activity.navController.navigate(PostcardListFragmentDirections.toSinglePostcardFragment(4, null))
        waitUntil("the card from the cache") {
            activity.findViewById<ImageView?>(R.id.imageView)?.drawable != null
        }
    }

    @Test
    fun sendBuildsTheShareIntentWithTheCardSubjectAndSignedTextAndCopiesIt() {
        val share = Intent(Intent.ACTION_SEND).setType("image/jpeg")
        shadowOf(app.packageManager).addResolveInfoForIntent(share, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "messenger.app"; name = "Share" }
        })
        val activity = openCard(1)
        waitUntil("the card in the cache") { cached("card2.png").exists() }
        activity.click(R.id.tvShare)
        waitUntil("the message sheet") { activity.navController.currentDestination?.id == R.id.messageFragment }
        val message = activity.navHost().childFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        // Waits until the message screen's view model holds the postcard, so send is not pressed
        // before the card is known.
        waitUntil("the card") { message.viewModel.events.postcard().value != null }

        message.layout.editText.setText("С праздником!")
        message.layout.btnSend.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val intent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The expected text is the typed message, a blank line and a fixed signature; the same
        // text is expected in the intent and on the clipboard.
        val text = "С праздником!\n\nОтправлено из приложения «Новогодние открытки»"
        assertEquals("Дед Мороз", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(text, intent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("card2.png", intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun downloadPutsTheFileInThePicturesFolderAndPostsTheSavedNotice() {
        val activity = openCard(2)
        waitUntil("the card in the cache") { cached("card3.png").exists() }

        activity.click(R.id.tvDownload)

        // Card index 2 is expected to be saved as 3.png in the public Pictures folder, numbered
        // like the cache names.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "3.png")
        val notices = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitUntil("the saved notice") { notices.allNotifications.isNotEmpty() }
        assertTrue(saved.exists())
        // single fails unless exactly one notification was posted; its text is read from the
        // extras under the android.text key.
        val text = notices.allNotifications.single().extras.getCharSequence("android.text").toString()
        assertEquals(app.getString(R.string.postcard_saved, saved.path), text)
    }

    @Test
    fun theInterstitialComesAfterTheDrawnNumberOfCards() {
        answerConsent(true)
        val activity = openCard(0)
        // Counting starts only once the card's banner view holds one child.
        waitUntil("the ads") { activity.findViewById<ViewGroup>(R.id.singleCardBannerView).childCount == 1 }

        var swipes = 0
        // Swipes forward five times, then back, until a dialog shows or nine swipes are done, with
        // one looper step after each; the count must fall in 4 to 8.
        while (ShadowDialog.getLatestDialog()?.isShowing != true && swipes < 9) {
            activity.swipe(if (swipes < 5) 1 else -1)
            swipes++
            waitUntil("the swipe") { true }
        }
        assertTrue("after $swipes cards", swipes in 4..8)
    }

    @Test
    fun theShopSellsTheProductUnpaidAndAPurchaseClosesItAndTurnsAdsOff() {
        val activity = openCard(3)
        waitUntil("the premium card") { activity.title() == "Ёлка" }
        activity.click(R.id.tvShare)
        waitUntil("the product") { activity.findViewById<TextView?>(R.id.tvPrice)?.isShown == true }
        assertEquals("Премиум-открытка", activity.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Цена: 149,00 ₽", activity.findViewById<TextView>(R.id.tvPrice).text.toString())

        activity.findViewById<TextView>(R.id.btnOneTimePurchase).performClick()
        // The first attempt is expected to leave the product unpaid: the shop stays open and the
        // no-ads flag stays false.
        waitUntil("the cancelled purchase") { true }
        assertEquals(R.id.shopFragment, activity.navController.currentDestination?.id)
        assertFalse(preferences.getBoolean("app_ads_not_show", false))

        // Once markBoughtForTest is called with the product id, the shop is expected to close back
        // to the postcard and the no-ads flag to become true.
        BillingClient.markBoughtForTest("ny_postcard")
        waitUntil("the shop to close") { activity.navController.currentDestination?.id == R.id.singlePostcardFragment }
        assertTrue(preferences.getBoolean("app_ads_not_show", false))
    }
}
