/*
 * Contract taking a postcard, text and drawing options and returning an Observable that yields a
 * File.
 */
package cards.davno.domain.gif_maker

import cards.davno.domain.model.Postcard
import cards.davno.ui.text_overlay.DrawingOptions
import io.reactivex.Observable
import java.io.File

interface TextOverlayMaker {

    fun overlayText(postcard: Postcard, text: String, drawingOptions: DrawingOptions): Observable<File>

}
