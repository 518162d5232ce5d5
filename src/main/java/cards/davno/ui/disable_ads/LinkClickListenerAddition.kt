/*
 * Rebuilds text so that each URL link calls a given listener instead of opening the URL. One
 * shared instance is created lazily by getInstance. addListeners copies the plain characters of
 * the text. It then places, over the range of each URLSpan found in a SpannableString source, a
 * new underlined ClickableSpan that passes the view and URL to the listener.
 */
package cards.davno.ui.disable_ads

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class LinkClickListenerAddition private constructor(){

    companion object{
        private var instance: LinkClickListenerAddition? = null
        fun getInstance(): LinkClickListenerAddition {
            if (instance == null) {
                instance =
                    LinkClickListenerAddition()
            }
            return instance!!
        }
    }

    fun addListeners(
        text: CharSequence,
        listener: LinkClickListener
    ): SpannableString {

        // toString drops every original span, including the URLSpans, so only the spans added
        // below survive.
        val spannableString = SpannableString(text.toString())

        // Any other CharSequence type, such as a SpannedString, falls through and comes back as
        // plain text with no links.
        if (text is SpannableString) {
            val spans =
                text.getSpans(0, text.length, ClickableSpan::class.java)
            for (span in spans) {
                if (span is URLSpan) {
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)
                    val url = span.url
                    // With exclusive-exclusive flags, text inserted at either edge of the range is
                    // not covered by the new span.
                    spannableString.setSpan(createSpan(listener, url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        return spannableString
    }

    private fun createSpan(listener: LinkClickListener, url: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(textView: View) {
                listener.onLinkClicked(textView, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Forces the underline so the rewritten link still looks like a link.
                ds.isUnderlineText = true
            }
        }
    }

}
