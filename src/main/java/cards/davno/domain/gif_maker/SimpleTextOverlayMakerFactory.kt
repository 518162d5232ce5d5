package cards.davno.domain.gif_maker

import android.content.Context

/**
 * Builds the maker of a flavor that burns no text into the card.
 */
open class SimpleTextOverlayMakerFactory(private val context: Context) {

    open fun createTextOverlayMaker(): TextOverlayMaker = SimpleTextOverlayMaker(context)
}
