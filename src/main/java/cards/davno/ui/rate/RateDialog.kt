/*
 * A star-rating dialog. Five star views store a value in a RateSwitcher built over the same
 * binding. The rate button reads that value back, refuses 0 with a toast, and otherwise dismisses
 * and reports it to rateListener. "Not now" reports a deferral and dismisses. The RateSwitcher is
 * reset at every onStart, so each showing starts with no earlier choice.
 */
package cards.davno.ui.rate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import cards.davno.R
import cards.davno.databinding.ViewDialogAppRateBinding

class RateDialog : DialogFragment() {
	
	var rateListener: RateListener? = null
	
	private lateinit var layout: ViewDialogAppRateBinding
	private lateinit var dialog: AlertDialog
	/**
	 * Assigned in onCreateDialog, which runs before onStart calls reset.
	 */
	private lateinit var rateSwitcher: RateSwitcher
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		this.layout = DataBindingUtil.inflate(
			LayoutInflater.from(context),
			R.layout.view_dialog_app_rate,
			null,
			false
		)
		
		val dialogBuilder = AlertDialog.Builder(requireContext())
		dialogBuilder.setCancelable(false)
		dialogBuilder.setView(layout.root)
		dialog = dialogBuilder.create()
		// Outside taps do not close the dialog, so the rate and not-now buttons end it.
		dialog.setCanceledOnTouchOutside(false)
		
		
		rateSwitcher = RateSwitcher(layout)
		
		layout.tvNotNowRate.setOnClickListener {
			onNotNowClick()
		}
		
		// Each star's index, 1 to 5, is the rating value stored.
		layout.ivStar1.setOnClickListener { onSwitchRate(1) }
		layout.ivStar2.setOnClickListener { onSwitchRate(2) }
		layout.ivStar3.setOnClickListener { onSwitchRate(3) }
		layout.ivStar4.setOnClickListener { onSwitchRate(4) }
		layout.ivStar5.setOnClickListener { onSwitchRate(5) }
		
		layout.btnRateApp.setOnClickListener {
			onRateClick()
		}
		
		return dialog
	}
	
	override fun onStart() {
		super.onStart()
		resetDialog()
	}
	
	private fun onNotNowClick() {
		// Here the listener is told before dismissing; onRateClick dismisses first.
		rateListener?.onRateDeferred()
		dismiss()
	}
	
	private fun onSwitchRate(value: Int) {
		rateSwitcher.rate = value
	}
	
	private fun onRateClick() {
		val rate = rateSwitcher.rate
		// A rate of 0 counts as no star selected, so the dialog stays open.
		if (rate == 0) {
			Toast.makeText(this.context, R.string.please_select_rating, Toast.LENGTH_SHORT).show()
			return
		}
		
		dismiss()
		rateListener?.onRate(rate)
	}
	
	private fun resetDialog() {
		// Runs on each onStart, so a reshown dialog does not keep the earlier choice.
		rateSwitcher.reset()
	}
}
