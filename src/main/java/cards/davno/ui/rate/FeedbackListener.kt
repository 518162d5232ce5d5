/*
 * Callbacks from FeedbackDialog: a sent message with its rating, or a cancel.
 */
package cards.davno.ui.rate

interface FeedbackListener {
	fun onFeedbackMessage(rate: Int, text: String)
	fun onFeedbackCanceled()
}
