/*
 * A dialog that collects a free-text message for a rating chosen earlier. The caller sets the rate
 * with setRate before showing it. The rate is also kept in arguments, so onCreate restores it when
 * the fragment is recreated. Send rejects short messages with a toast; otherwise it dismisses the
 * dialog and passes the rate and text to feedbackListener. Cancel dismisses and notifies. The text
 * field is emptied at every onStart.
 */
package cards.davno.ui.rate

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import cards.davno.R
import cards.davno.databinding.ViewDialogMsgToDevelopersBinding
import android.view.LayoutInflater

class FeedbackDialog : DialogFragment() {
	
	/**
	 * Stays 0 unless setRate or the arguments supply a value.
	 */
	private var selectedRate: Int = 0
	var feedbackListener: FeedbackListener? = null
	
	private lateinit var layout: ViewDialogMsgToDevelopersBinding
	private lateinit var dialog: AlertDialog
	
	fun setRate(selectedRate: Int) {
		if (arguments == null) arguments = Bundle()
		// This key must match the one read in onCreate.
		requireArguments().putInt("selectedRate", selectedRate)
		this.selectedRate = selectedRate
	}
	
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			selectedRate = it.getInt("selectedRate")
		}
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		this.layout = DataBindingUtil.inflate(
			LayoutInflater.from(context),
			R.layout.view_dialog_msg_to_developers,
			null,
			false
		)
		
		val dialogBuilder = AlertDialog.Builder(requireContext())
		dialogBuilder.setCancelable(false)
		dialogBuilder.setView(layout.root)
		dialog = dialogBuilder.create()
		// Outside taps do not dismiss the dialog.
		dialog.setCanceledOnTouchOutside(false)
		
		layout.btnCancel.setOnClickListener {
			onCancelClick()
		}
		
		layout.btnSend.setOnClickListener {
			onSendClick()
		}
		return dialog
	}
	
	override fun onStart() {
		super.onStart()
		resetDialog()
	}
	
	
	private fun onCancelClick() {
		dismiss()
		feedbackListener?.onFeedbackCanceled()
	}
	
	private fun onSendClick() {
		val message = layout.etMsg.text.toString()
		// Length counts every character, whitespace included. "hello" (5) is rejected and "hello!"
		// (6) is accepted.
		if (message.length <= 5) {
			Toast.makeText(context, R.string.enter_your_message, Toast.LENGTH_SHORT).show()
			return
		}
		// The dialog is dismissed before the listener is called, the same order as cancel.
		dismiss()
		feedbackListener?.onFeedbackMessage(selectedRate, message)
	}
	
	private fun resetDialog() {
		// onStart runs each time the dialog becomes visible, so earlier text is not kept.
		layout.etMsg.setText("")
	}
}
