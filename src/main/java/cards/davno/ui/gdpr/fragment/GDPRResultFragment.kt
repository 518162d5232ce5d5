/*
 * Shows the outcome of the consent choice and records it. The flag arrives through navigation
 * arguments. onCreate injects dependencies, stores the flag and hands it to the view model.
 * onCreateView then picks the matching message and wires both the close control and back handling
 * to finish the whole activity.
 */
package cards.davno.ui.gdpr.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import cards.davno.R
import cards.davno.databinding.FragmentGdprResultBinding
import cards.davno.domain.model.VisualConfig
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class GDPRResultFragment : Fragment() {

    private lateinit var layout: FragmentGdprResultBinding

    private var consent = false

    @Inject
    lateinit var visualConfig: VisualConfig

    @Inject
    lateinit var viewModel: GDPRResultViewModel

    private val args: GDPRResultFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        // This must come after inject, because viewModel is lateinit. Since onCreate runs again
        // when the fragment is recreated, the same answer is passed on again.
        consent = this.args.consent
        viewModel.onConsentResult(this.args.consent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_gdpr_result, container, false)

        colorizeViews(visualConfig)
        prepareViews()
        dismissBack()

        return layout.root
    }

    private fun colorizeViews(visualConfig: VisualConfig?) {
        if (visualConfig == null) return

        layout.imageView.setBackgroundColor(visualConfig.actionBarColor)
    }

    private fun prepareViews() {
        layout.tvText.movementMethod = LinkMovementMethod.getInstance()
        if (consent) {
            layout.tvText.text = getString(R.string.gdpr_agree_text)
        } else {
            layout.tvText.text = getString(R.string.gdpr_disagree_text)
        }

        val string = SpannableString(getString(R.string.gdpr_close).uppercase())
        string.setSpan(UnderlineSpan(), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        layout.tvClose.text = string
        // Closing finishes the hosting activity instead of popping back to the agreement screen.
        layout.layClose.setOnClickListener { activity?.finish() }
    }

    private fun dismissBack() {
        // Enabled from the start, so a back press that reaches the dispatcher finishes the
        // activity instead of returning to the question.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        }

        // Tying the callback to viewLifecycleOwner removes it when this view is destroyed, so it
        // is not stacked up again each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }
}
