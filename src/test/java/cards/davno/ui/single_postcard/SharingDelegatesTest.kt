/*
 * Checks the two sharing delegates against a package manager faked through Robolectric. Each call
 * returns a sealed result telling whether an installed app can take the card file or what to do
 * instead. A small GIF file is written into filesDir so the delegates have a real file to share,
 * and install registers an image-sending activity for a chosen package. Each test calls a delegate
 * before and after install to compare both outcomes.
 */
package cards.davno.ui.single_postcard

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import cards.davno.R
import cards.davno.TestCatalogue
import cards.davno.ui.single_postcard.component.FacebookSharingDelegate
import cards.davno.ui.single_postcard.component.MessengerSharingDelegate
import cards.davno.ui.single_postcard.model.FacebookSharing
import cards.davno.ui.single_postcard.model.MessengerSharing
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharingDelegatesTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val file = File(context.filesDir, "cards_cache/card5.gif").apply {
        TestCatalogue.forgetFileProviderRoots()
        parentFile!!.mkdirs()
        writeText("GIF89a")
    }

    /**
     * Registers a Share activity for the package with a default-category ACTION_SEND filter for
     * any image type, so intent queries aimed at that package find it.
     */
    private fun install(packageName: String) {
        val component = ComponentName(packageName, "$packageName.Share")
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_SEND, "image/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
    }

    @Test
    fun facebookGetsTheFileInItsAppOrTheUserIsAskedToInstallIt() {
        // With nothing installed the result is a ShareError whose message is the install request
        // string.
        val missing = FacebookSharingDelegate(context).prepareFacebookSharing("5.gif", file.path, true)
        assertEquals(context.getString(R.string.please_install_facebook), (missing as FacebookSharing.ShareError).throwable.message)

        install(FacebookSharingDelegate.FACEBOOK_LITE_PACKAGE)
        val intent = (FacebookSharingDelegate(context).prepareFacebookSharing("5.gif", file.path, true) as FacebookSharing.ShareIntent).intent
        assertEquals(FacebookSharingDelegate.FACEBOOK_LITE_PACKAGE, intent.`package`)
        assertEquals("image/gif", intent.type)
        // The stream URI carries the app's provider authority rather than the file's path.
        assertEquals("cards.davno.newyear", intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
    }

    @Test
    fun messengerGetsTheFileInItsAppOrDirectlyInItsShareHandler() {
        // Without the messenger app the result is ShareDirect, an intent whose component names the
        // share handler class explicitly.
        val direct = MessengerSharingDelegate(context).prepareMessengerSharing("5.gif", file.path, true)
        assertEquals("com.facebook.messenger.intents.ShareIntentHandler", (direct as MessengerSharing.ShareDirect).intent.component!!.className)

        install(MessengerSharingDelegate.MESSENGER_PACKAGE)
        // Once the package is installed, the intent is addressed to the package instead.
        val intent = (MessengerSharingDelegate(context).prepareMessengerSharing("5.gif", file.path, true) as MessengerSharing.ShareIntent).intent
        assertEquals(MessengerSharingDelegate.MESSENGER_PACKAGE, intent.`package`)
    }
}
