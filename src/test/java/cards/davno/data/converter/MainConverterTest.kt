/*
 * Feeds MainConverter hand-built API response items and checks the domain values it returns. The
 * xhdpi qualifier sets the display density to 2, so dp values double when converted to pixels.
 * Cards, other apps and tags are checked for which items and fields are kept, dropped or given
 * defaults.
 */
package cards.davno.data.converter

import android.app.Application
import android.content.Context
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import cards.davno.data.api.response.GreetingCardItem
import cards.davno.data.api.response.OtherAppItem
import cards.davno.data.api.response.TextPosition
import cards.davno.data.api.response.VisualAttributesItem
import cards.davno.domain.model.TextOverlayProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "xhdpi")
class MainConverterTest {
    private val converter = MainConverter(RuntimeEnvironment.getApplication())

    @Test
    fun visualConfigReadsPaddingDigitsAsDp() {
        val item = VisualAttributesItem().apply { padding = "12dp"; actionBarColor = "#102030" }

        val config = converter.convertVisualConfig(item)

        // "12dp" is read as 12 dp, and 12 × density 2 = 24 px.
        assertEquals(24, config.paddingInPx)
        assertEquals(Color.rgb(0x10, 0x20, 0x30), config.actionBarColor)
    }

    @Test
    fun cardsTakeOverlayOnlyWhenCompleteAndAnimatedUnlessZero() {
        // Every overlay field is set except the two under test, and the tags include a null.
        fun card(animated: String?, font: String?) = GreetingCardItem().apply {
            isAnimated = animated
            tags = arrayOf(1, null, 3)
            this.font = font
            size = 40
            color = "ABCDEF"
            textPosition = TextPosition().apply { x = 5; y = 7 }
        }

        // Three cards: "1" with a known font, "0" with an unknown font, and null for both.
        val cards = converter.convertPostCards(
            arrayOf(card("1", "Mazurka script"), card("0", "unknown"), card(null, null)), null
        )

        // Only "1" counts as animated; "0" and null both give false.
        assertEquals(listOf(true, false, false), cards.map { it.isAnimated })
        // The null tag is dropped, and the missing title becomes an empty string.
        assertEquals(listOf(1, 3), cards[0].tags)
        assertEquals("", cards[0].title)
        assertEquals(TextOverlayProperties.Font.MAZURKA_SCRIPT, cards[0].textOverlay!!.font)
        // The color is given without '#', and one is added in front.
        assertEquals("#ABCDEF", cards[0].textOverlay!!.colorHex)
        assertEquals(5 to 7, cards[0].textOverlay!!.x to cards[0].textOverlay!!.y)
        // An unknown font name falls back to LIAR_SCRIPT rather than dropping the overlay.
        assertEquals(TextOverlayProperties.Font.LIAR_SCRIPT, cards[1].textOverlay!!.font)
        // With no font the card has no overlay.
        assertNull(cards[2].textOverlay)
    }

    @Test
    fun incompleteOtherAppsAreDroppedAndTagsKeepTheirIds() {
        // The second app has no link, so only "A" is kept.
        val apps = converter.convertOtherApps(arrayOf(
            OtherAppItem().apply { name = "A"; imgURI = "i"; link = "l" },
            OtherAppItem().apply { name = "B"; imgURI = "i" }
        ))
        assertEquals(listOf("A"), apps.map { it.name })

        val tags = converter.convertTags(mapOf("7" to "Seven", "2" to "Two"))
        // String keys become int ids, and map order is kept: 7 before 2.
        assertEquals(listOf(7 to "Seven", 2 to "Two"), tags.map { it.id to it.title })
    }
}
