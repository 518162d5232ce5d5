/*
 * Manages a modal progress dialog whose only way out is its cancel text, which closes the dialog
 * and then calls onCancelClickListener.
 */
package cards.davno.ui.single_postcard.component

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import cards.davno.R
import cards.davno.databinding.ViewDialogOverlayingProgressBinding

class OverlayingProgressDialogManger(val context: Context) {

    private val dialog: AlertDialog
    private var layout: ViewDialogOverlayingProgressBinding

    var onCancelClickListener: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        layout = DataBindingUtil.inflate(inflater, R.layout.view_dialog_overlaying_progress, null, false)

        val builder = AlertDialog.Builder(this.context)
        // Not cancelable, so back presses and outside touches leave it open.
        builder.setCancelable(false)
        builder.setView(layout.root)
        dialog = builder.create()

        layout.tvCancel.setOnClickListener {
            onCancelClick()
        }
    }

    private fun onCancelClick() {
        hideDialog()

        onCancelClickListener?.invoke()
    }

    fun showDialog() {
        dialog.show()
    }

    /**
     * Closing from code skips onCancelClickListener; only the cancel text triggers it.
     */
    fun hideDialog() {
        dialog.dismiss()
    }
}
