/*
 * Callback that RateDialogController invokes once two postcards are sent and rating is enabled.
 */
package cards.davno.controller

interface ShowRateDialogListener {

    fun showRateDialog()

}
