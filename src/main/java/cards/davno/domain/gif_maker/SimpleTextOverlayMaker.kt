/*
 * TextOverlayMaker that disregards the text and drawing options and emits the postcard's cached
 * full-card file, read only when the Observable is subscribed.
 */
package cards.davno.domain.gif_maker

import android.content.Context
import cards.davno.domain.model.Postcard
import cards.davno.ui.text_overlay.DrawingOptions
import io.reactivex.Observable
import java.io.File

internal class SimpleTextOverlayMaker(val context: Context) : TextOverlayMaker {

    override fun overlayText(postcard: Postcard, text: String, drawingOptions: DrawingOptions): Observable<File> =
        Observable.fromCallable { postcard.getCacheFullCardFile(context) }

}
