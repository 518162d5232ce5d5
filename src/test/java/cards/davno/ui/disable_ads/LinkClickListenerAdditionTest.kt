/*
 * Checks that LinkClickListenerAddition.getInstance().addListeners replaces each URLSpan in a text
 * with a ClickableSpan that passes its URL to a LinkClickListener. The listener only records each
 * reported URL in clicked.
 */
package cards.davno.ui.disable_ads

import android.app.Application
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkClickListenerAdditionTest {
    private val clicked = mutableListOf<String>()
    private val listener = object : LinkClickListener {
        override fun onLinkClicked(view: View, url: String) {
            clicked += url
        }
    }

    @Test
    fun linksBecomeSpansThatReportTheirUrlAndPlainTextGetsNone() {
        val text = SpannableString("Уберите рекламу сейчас")
        // The URLSpan covers characters 0 to 7, the first word.
        text.setSpan(URLSpan("https://shop"), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val result = LinkClickListenerAddition.getInstance().addListeners(text, listener)

        // Exactly one clickable span must remain, so the URLSpan is replaced rather than kept next
        // to the new one.
        val span = result.getSpans(0, result.length, ClickableSpan::class.java).single()
        assertFalse(span is URLSpan)
        // The new span keeps the original span's range.
        assertEquals(0 to 7, result.getSpanStart(span) to result.getSpanEnd(span))
        // Any View will do here, since the listener only records the URL.
        span.onClick(View(RuntimeEnvironment.getApplication()))
        assertEquals(listOf("https://shop"), clicked)

        // Text without links comes back with no spans of any kind.
        val plain = LinkClickListenerAddition.getInstance().addListeners("no links", listener)
        assertEquals(0, plain.getSpans(0, plain.length, Any::class.java).size)
    }
}
