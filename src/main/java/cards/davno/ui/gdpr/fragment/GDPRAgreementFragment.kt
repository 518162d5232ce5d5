/*
 * Shows the consent question with a tappable privacy link and passes the user's yes or no on to
 * the result screen. Injection in onCreate has to happen before onCreateView, which reads the
 * injected colors to tint the header image and the yes button. The text comes from a string
 * resource that embeds the app's label. The link phrase inside that text is then found and wrapped
 * in a URL span. Both answer controls navigate with the same generated action, differing only in
 * the consent flag.
 */
package cards.davno.ui.gdpr.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cards.davno.R
import cards.davno.databinding.FragmentGdprAgreementBinding
import cards.davno.domain.model.VisualConfig
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class GDPRAgreementFragment : Fragment() {

    @Inject
    lateinit var visualConfig: VisualConfig

    private lateinit var layout: FragmentGdprAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_gdpr_agreement, container, false)

        colorizeViews(visualConfig)
        prepareViews()

        return layout.root
    }

    private fun colorizeViews(visualConfig: VisualConfig?) {
        if (visualConfig == null) return

        layout.imageView.setBackgroundColor(visualConfig.actionBarColor)
        layout.tvYes.setBackgroundColor(visualConfig.actionBarColor)
    }

    private fun prepareViews() {
        // The app label, from getApplicationName, is passed as the resource's format argument.
        val text = getString(R.string.gdpr_main_text, getApplicationName())
        // Looks for the English phrase in the formatted text and falls back to the Spanish one, so
        // the span follows whichever translation the resource resolved to.
        val linkSubstring = if (text.indexOf("Learn more.") != -1) {
            "Learn more." // en
        } else {
            "Aprende más." // es
        }
        // For the text "Read this. Learn more." the start is 11 and the exclusive end is 22, the
        // text's full length.
        val linkStartIndex: Int = text.indexOf(linkSubstring)
        val linkEndIndex = linkStartIndex + linkSubstring.length
        val spannableString = SpannableString(text)
        spannableString.setSpan(URLSpan("https://www.appodeal.com/privacy-policy"), linkStartIndex, linkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the URL span is drawn, but taps on it do nothing.
        layout.tvText.movementMethod = LinkMovementMethod.getInstance()
        layout.tvText.text = spannableString

        layout.tvYes.setOnClickListener { consentResult(true) }

        // The decline label is upper-cased and underlined across its whole length, from 0 to
        // string.length.
        var string = SpannableString(getString(R.string.gdpr_disagree).uppercase())
        string.setSpan(UnderlineSpan(), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        layout.tvNo.setText(string, TextView.BufferType.SPANNABLE)
        layout.tvNo.setOnClickListener { consentResult(false) }

        string = SpannableString(getString(R.string.gdpr_close).uppercase())
        string.setSpan(UnderlineSpan(), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun getApplicationName(): String {
        val context = requireContext()
        val applicationInfo = context.getApplicationInfo()
        val stringId = applicationInfo.labelRes
        // labelRes is 0 when the label was given as plain text rather than a resource, so the raw
        // nonLocalizedLabel is used.
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(stringId)
    }

    private fun consentResult(consent: Boolean) {
        // Any exception from building or running the navigation is only printed, so a failed
        // navigate leaves this screen in place instead of crashing.
        try {
            GDPRAgreementFragmentDirections.run {
                val action = toGdprResultFragment(consent)
                findNavController().navigate(action)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
