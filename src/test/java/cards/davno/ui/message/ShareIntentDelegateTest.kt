/*
 * Checks ShareIntentDelegate.prepareShareIntent with a card file written under
 * filesDir/cards_cache. The resulting intent must send that file through a content URI with the
 * cards.davno.newyear authority, carry the subject and text, and grant read access. The text must
 * also be put on the clipboard. The MIME type depends on the file: the png goes out as image/jpeg
 * and the gif as image/gif.
 */
package cards.davno.ui.message

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import cards.davno.TestCatalogue
import cards.davno.domain.model.Postcard
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareIntentDelegateTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun cachedCard(url: String): Pair<Postcard, File> {
        TestCatalogue.forgetFileProviderRoots()
        val postcard = Postcard(7, "Ёлка", "", url, false, false, emptyList(), null, null, null)
        // The file is named after the URL's last segment, for example card7.png, and holds the
        // text "image" so its contents can be checked.
        val file = File(context.filesDir, "cards_cache/${url.substringAfterLast('/')}").apply {
            parentFile!!.mkdirs()
            writeText("image")
        }
        return postcard to file
    }

    @Test
    fun intentSharesTheFileWithSubjectAndTextAndCopiesTheText() {
        val (postcard, file) = cachedCard("http://host/images/card7.png")

        // The arguments are the postcard, the cached file's path, the subject and the text; the
        // result is nullable, so !! makes the test fail on null.
        val intent = ShareIntentDelegate(context).prepareShareIntent(postcard, file.path, "Новый год", "Привет! Подпись")!!

        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("image/jpeg", intent.type)
        val stream = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertEquals("cards.davno.newyear", stream.authority)
        // Reading through the content resolver shows that the URI leads back to the same file.
        assertEquals("image", context.contentResolver.openInputStream(stream)!!.reader().readText())
        assertEquals("Новый год", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Привет! Подпись", intent.getStringExtra(Intent.EXTRA_TEXT))
        // Masking the flags lets other flags be present while still requiring the read grant.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Привет! Подпись", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun aGifGoesOutAsGif() {
        val (postcard, file) = cachedCard("http://host/images/card5.gif")

        assertEquals("image/gif", ShareIntentDelegate(context).prepareShareIntent(postcard, file.path, "s", "t")!!.type)
    }
}
