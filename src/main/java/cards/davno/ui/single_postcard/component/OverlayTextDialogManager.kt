/*
 * Shows a reusable dialog for editing a postcard's overlay text. The dialog and its bound layout
 * are built once in init, and showDialog fills the field and opens it. Done reports the text, or
 * null when blank, through overlayTextChangeListener, while Cancel just closes.
 */
package cards.davno.ui.single_postcard.component

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import cards.davno.R
import cards.davno.databinding.ViewDialogUserOverlayTextBinding
import cards.davno.utils.KeyboardHelper
import cards.davno.utils.LimitedLinesWatcher

class OverlayTextDialogManager(val context: Context) {

    private var dialog: AlertDialog
    private var layout: ViewDialogUserOverlayTextBinding

    var overlayTextChangeListener: OverlayTextChangeListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        layout = DataBindingUtil.inflate(inflater, R.layout.view_dialog_user_overlay_text, null, false)

        val builder = AlertDialog.Builder(this.context)
        builder.setView(layout.root)
        builder.setOnDismissListener { onDismiss() }
        dialog = builder.create()

        // The line limit comes from the field's own maxLines attribute, so changing it in the
        // layout changes the watcher too.
        layout.etUserText.let {
            val maxLines = it.maxLines
            val maxLineTextWatcher = LimitedLinesWatcher(it, maxLines)
            it.addTextChangedListener(maxLineTextWatcher)
        }
        layout.btnCancel.setOnClickListener {
            onCancelClick()
        }
        layout.btnDone.setOnClickListener {
            onDoneClick()
        }
    }

    private fun onCancelClick() {
        hideDialog()
    }

    private fun onDoneClick() {
        // Blank input is reported as no text.
        val editedText: String? = layout.etUserText.text.toString().takeUnless { it.isBlank() }

        hideDialog()

        // The listener is called only from Done; closing by Cancel, back or an outside touch
        // reports nothing.
        overlayTextChangeListener?.onOverlayTextChanged(editedText)
    }

    fun showDialog(currentText: String?) {
        layout.etUserText.setText(currentText)
        dialog.show()
        // Focus is requested in a posted runnable so it runs after show() has attached the field.
        layout.etUserText.post {
            KeyboardHelper.requestFocus(layout.etUserText)
        }
    }

    fun hideDialog() {
        dialog.dismiss()
    }

    private fun onDismiss() {

    }
}
