/*
 * Drives PostcardAdapter directly, without a RecyclerView, to check tag filtering and the rows
 * placed around the cards. The shared adapter starts with two tags and three cards, and every
 * selection change is recorded into selected. Each test reads the item count and that history
 * after calling selectTag, clearSelectedTag, setTags or setData. The last test creates one holder
 * by hand, binds it twice and polls until Glide has loaded each icon.
 */
package cards.davno.ui.postcard_list

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import cards.davno.R
import cards.davno.TestCatalogue
import cards.davno.app.waitUntil
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag
import cards.davno.ui.postcard_list.adapter.PostcardAdapter
import cards.davno.ui.tags.TagsAdapter
import com.bumptech.glide.Glide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostcardAdapterTest {
    /**
     * Builds a postcard whose title and image url come from id and whose tag ids are the varargs;
     * the other constructor arguments stay fixed.
     */
    private fun card(id: Int, vararg tags: Int) =
        Postcard(id, "card $id", "", "http://host/$id.png", false, false, tags.toList(), null, null, null)

    private val winter = Tag(3, "Зима")
    private val selected = mutableListOf<Tag?>()
    private val adapter = PostcardAdapter().apply {
        setTags(listOf(Tag(1, "Поздравления"), winter))
        // Card 1 has tag 1, card 2 has tag 3 and card 3 has both, so selecting tag 3 keeps cards 2
        // and 3.
        setData(listOf(card(1, 1), card(2, 3), card(3, 1, 3)))
        onSelectedTagChangeListener = { selected += it }
    }

    @Test
    fun aTagFiltersTheCardsBetweenHeaderAndFooterAndClearingShowsAllAgain() {
        // Three cards plus a header row and a footer row give five.
        assertEquals(5, adapter.itemCount)
        assertEquals(TagsAdapter.TYPE_HEADER, adapter.getItemViewType(0))
        assertEquals(TagsAdapter.TYPE_FOOTER, adapter.getItemViewType(4))

        adapter.selectTag(winter)
        // A second Tag with the same id but another name must neither change the count nor call
        // the listener again, so selection is matched by id.
        adapter.selectTag(Tag(3, "same id"))

        assertEquals(2 + 2, adapter.itemCount)
        assertEquals(listOf<Tag?>(winter), selected)
        adapter.clearSelectedTag()
        assertEquals(5, adapter.itemCount)
        // Clearing the selection reports null to the listener.
        assertEquals(listOf(winter, null), selected)
    }

    @Test
    fun withoutTagsThereIsNoHeaderOrFooterAndNewDataKeepsTheFilter() {
        adapter.setTags(emptyList())
        // With no tags only the three cards remain, with no header or footer.
        assertEquals(3, adapter.itemCount)

        adapter.setTags(listOf(winter))
        adapter.selectTag(winter)
        adapter.setData(listOf(card(4, 3), card(5, 1)))
        // Of the two new cards only card 4 carries tag 3, so the filter that is still set leaves
        // one card plus header and footer.
        assertEquals(1 + 2, adapter.itemCount)
    }

    @Test
    fun aRecycledRowShowsTheAnimatedIconOfItsNewCard() {
        val images = TestCatalogue.data.resolve("images")
        fun animated(id: Int, icon: String) = Postcard(id, "card $id", "", "", false, true, emptyList(), null,
            images.resolve(icon).toUri().toString(), null)
        adapter.setTags(emptyList())
        adapter.setData(listOf(animated(1, "animated_icon.png"), animated(2, "card1_preview.png")))
        // The holder is created once and bound to both positions, as a recycled row would be.
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        val icon = holder.itemView.findViewById<ImageView>(R.id.ivAnimatedIcon)

        fun bindAndWaitForIconWidth(position: Int, width: Int) {
            adapter.bindViewHolder(holder, position)
            // Glide loads asynchronously, so this polls until the drawable is a bitmap of the
            // expected width.
            waitUntil("the icon of card ${position + 1}") { (icon.drawable as? BitmapDrawable)?.bitmap?.width == width }
        }
        bindAndWaitForIconWidth(0, 24)
        // The second icon is 60 x 80, fitted into the 24 px icon view.
        bindAndWaitForIconWidth(1, 18)
        // Tearing Glide down drops its shared instance before the next test.
        Glide.tearDown()
    }
}
