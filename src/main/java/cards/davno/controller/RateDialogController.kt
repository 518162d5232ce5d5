/*
 * Counts sent postcards and, on every second send, asks the listener to show a rate dialog if the
 * checker allows it.
 */
package cards.davno.controller

class RateDialogController(private val isRateSchemeEnabledChecker: () -> Boolean){

    private var postcardSentCounter = 0
    var showRateDialogListener: ShowRateDialogListener? = null

    fun onPostcardSent() {
        postcardSentCounter++
        checkCounter()
    }

    private fun checkCounter() {
        if (postcardSentCounter >= 2) showRateDialog()
    }

    private fun showRateDialog() {
        if (isRateSchemeEnabledChecker.invoke())
            showRateDialogListener?.showRateDialog()
        // The reset runs even when the checker returns false, so counting starts again after each
        // pair of sends.
        postcardSentCounter = 0
    }
}
