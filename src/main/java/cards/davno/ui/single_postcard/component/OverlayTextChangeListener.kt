/*
 * Receives edited overlay text, which may be null.
 */
package cards.davno.ui.single_postcard.component

interface OverlayTextChangeListener {

    fun onOverlayTextChanged(text: String?)

}
