/*
 * A dialog fragment that cannot be cancelled, asking whether to remove ads or continue with them.
 * onCreateDialog inflates the bound layout, builds the AlertDialog, wires the two buttons, and
 * turns the message's URL links into spans that call back into onLinkClicked. Each choice
 * dismisses first and then reports to disableAdsClickListener. A link click is reported the same
 * way as the remove-ads button. The listener is a nullable property set by the caller; when it is
 * null, the choices only close the dialog.
 */
package cards.davno.ui.disable_ads

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import cards.davno.R
import cards.davno.databinding.ViewDialogDisableAdsBinding

class DisableAdsDialog : DialogFragment(), LinkClickListener {

    private lateinit var layout: ViewDialogDisableAdsBinding
    /**
     * Kept as a field so onLinkClicked can dismiss the same dialog that onCreateDialog built.
     */
    private lateinit var dialog: AlertDialog
    
    var disableAdsClickListener: DisableAdsClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(context)
        layout = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.view_dialog_disable_ads,
            null,
            false
        )
        val dialogBuilder = AlertDialog.Builder(requireContext())
        // Together with setCanceledOnTouchOutside(false), this leaves the buttons or a link as the
        // only ways to close the dialog.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(layout.root)
        dialog = dialogBuilder.create()
        dialog.setCanceledOnTouchOutside(false)

        setupDialogButtons(layout)
        setupDialogLinks(layout)

        return dialog
    }

    private fun setupDialogButtons(layout: ViewDialogDisableAdsBinding) {
        layout.btnRemoveAds.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the listener's work does not
            // happen with the dialog still showing.
            dismiss()
            disableAdsClickListener?.onDisableAdsClick()
        }

        layout.btnContinueWithAds.setOnClickListener {
            dismiss()
            disableAdsClickListener?.onContinueWithAds()
        }
    }

    private fun setupDialogLinks(layout: ViewDialogDisableAdsBinding) {
        layout.tvMessage.movementMethod = LinkMovementMethod.getInstance()
        layout.tvMessage.highlightColor = Color.TRANSPARENT
        val linkClickListenerAddition = LinkClickListenerAddition.getInstance()
        // The message is replaced with a copy whose URL links call this fragment's onLinkClicked
        // instead of opening the URL.
        if (layout.tvMessage.text != null) {
            val textWithLinkListeners = linkClickListenerAddition
                .addListeners(layout.tvMessage.text, this)
            layout.tvMessage.text = textWithLinkListeners
        }
    }

    override fun onLinkClicked(view: View, url: String) {
        // The URL is ignored, and any link counts as choosing to remove ads.
        dialog.dismiss()
        disableAdsClickListener?.onDisableAdsClick()
    }
}
