package cards.davno.ui.single_postcard.dialog

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import cards.davno.R
import cards.davno.databinding.ViewDialogBirthdayReminderBinding
import cards.davno.utils.permission.DexterPermissionListener
import com.karumi.dexter.Dexter

/**
 * Offers the reminder of contacts' birthdays. Turning it on asks for READ_CONTACTS and reports
 * whether it was granted; "No" reports the offer declined.
 */
class BirthdayReminderDialog : DialogFragment() {

    private var onDialogDeclinedListener: ((Boolean) -> Unit)? = null
    private var onReminderActivationListener: ((Boolean) -> Unit)? = null

    fun setOnDialogDeclinedListener(listener: (Boolean) -> Unit) {
        onDialogDeclinedListener = listener
    }

    fun setOnReminderActivationListener(listener: (Boolean) -> Unit) {
        onReminderActivationListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout: ViewDialogBirthdayReminderBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_dialog_birthday_reminder, null, false)
        layout.btnTurnOn.setOnClickListener { requestContacts() }
        layout.btnDecline.setOnClickListener {
            dismiss()
            onDialogDeclinedListener?.invoke(true)
        }
        return AlertDialog.Builder(requireContext()).setView(layout.root).create()
    }

    private fun requestContacts() {
        val listener = DexterPermissionListener().apply {
            setPermissionGrantedListener { onActivation(true) }
            setPermissionDeniedListener { onActivation(false) }
            setPermissionRationaleShouldBeShown { _, token -> token.continuePermissionRequest() }
        }
        Dexter.withContext(requireContext())
            .withPermission(Manifest.permission.READ_CONTACTS)
            .withListener(listener)
            .onSameThread()
            .check()
    }

    private fun onActivation(isActive: Boolean) {
        dismissAllowingStateLoss()
        onReminderActivationListener?.invoke(isActive)
    }

    companion object {
        const val TAG = "BirthdayReminderDialog"
    }
}
