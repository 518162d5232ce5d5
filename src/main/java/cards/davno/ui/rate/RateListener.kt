/*
 * Callbacks from RateDialog: a chosen nonzero rating, or a deferral.
 */
package cards.davno.ui.rate

interface RateListener {
	fun onRateDeferred()
	fun onRate(rate: Int)
}
