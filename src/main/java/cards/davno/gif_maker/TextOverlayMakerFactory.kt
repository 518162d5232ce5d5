/*
 * Adds nothing of its own to SimpleTextOverlayMakerFactory and passes the context straight to it.
 */
package cards.davno.gif_maker

import android.content.Context

import cards.davno.domain.gif_maker.SimpleTextOverlayMakerFactory

class TextOverlayMakerFactory(context: Context) : SimpleTextOverlayMakerFactory(context) {
}
