/*
 * Job tests of the postcard list: the two-column grid and its tag filter, the banner once consent
 * is stored, and the other-apps screen. Each test launches the app against the local server and
 * checks the counts, titles and ids that the test catalogue holds.
 */
package cards.davno.app

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cards.davno.R
import cards.davno.domain.model.Tag
import cards.davno.ui.main.MainActivity
import cards.davno.ui.tags.TagView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PostcardListJobTest : AppJobTest() {

    /**
     * Reads the tag box from the item at adapter position 0 and returns the tag with this title;
     * single throws unless exactly one tag matches.
     */
    private fun RecyclerView.tagView(title: String): TagView {
        val tags = findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.ViewGroup>(R.id.tagBox)
        return (0 until tags.childCount).map { tags.getChildAt(it) as TagView }.single { it.text == title }
    }

    @Test
    fun theCardsInTwoColumnsATagFiltersThemAndACardOpensAtItsPosition() {
        val activity = launch()
        val list = activity.openList()
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        // The expected count is the cards plus 2 more items, both here with 6 cards and after
        // filtering with 3.
        assertEquals(6 + 2, list.adapter!!.itemCount)

        list.tagView("Зима").performClick()
        waitUntil("the filtered list") { list.adapter!!.itemCount == 3 + 2 }
        // Position 0 holds the tag box, so position 2 is the second card of the filtered list; the
        // opened postcard is expected to get position 1, counted among the cards, and the clicked
        // tag with id 3.
        val second = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Фейерверк", second.findViewById<TextView>(R.id.textView1).text.toString())
        second.performClick()

        waitUntil("the single postcard") { activity.navController.currentDestination?.id == R.id.singlePostcardFragment }
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals(1, args.getInt("postcard_position"))
        assertEquals(3, args.getParcelable<Tag>("postcard_tag")!!.id)
    }

    @Test
    fun afterConsentAndPremiumAreKnownTheBannerPlaceholderShowsAlsoInARecreatedScreen() {
        answerConsent(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        activity.openList()

        val banner = activity.findViewById<android.view.ViewGroup>(R.id.listBannerView)
        // The banner counts as placed once it is shown and holds exactly one child, the text
        // checked next.
        waitUntil("the banner") { banner.isShown && banner.childCount == 1 }
        assertEquals("Реклама", (banner.getChildAt(0) as TextView).text.toString())

        // recreate rebuilds the activity through its lifecycle; a card opened in the new one is
        // expected to show its own banner as well.
        val recreated = screen.recreate().get()
        recreated.openList().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil("the card's banner") { recreated.findViewById<android.view.ViewGroup?>(R.id.singleCardBannerView)?.childCount == 1 }
    }

    @Test
    fun theOtherAppsFromTheCatalogueAndATapOpensTheAppsLink() {
        val activity = launch()
        activity.openList()

        shadowOf(activity).clickMenuItem(R.id.action_apps)
        // Waits for exactly two app rows, the number the test catalogue lists.
        waitUntil("the other apps") { (activity.findViewById<RecyclerView?>(R.id.rvOtherApps)?.childCount ?: 0) == 2 }
        val first = activity.findViewById<RecyclerView>(R.id.rvOtherApps).getChildAt(0)
        assertEquals("Открытки на день рождения", first.findViewById<TextView>(R.id.tvName).text.toString())
        first.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=cards.davno.birthday"), intent.data)
        // Popping from the current fragment is expected to succeed, so the other-apps screen was
        // pushed over the list.
        assertTrue(activity.currentFragment()!!.findNavController().popBackStack())
    }
}
