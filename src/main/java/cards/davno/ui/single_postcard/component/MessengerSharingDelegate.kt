/*
 * Builds a share intent that sends a saved postcard image, GIF or JPEG, to Facebook Messenger.
 * prepareMessengerSharing exposes the file according to the Android version, then tries the
 * Messenger package and then Messenger Lite. When neither resolves, it still returns a ShareDirect
 * intent aimed at a fixed Messenger component, so only a failed file copy yields ShareError.
 */
package cards.davno.ui.single_postcard.component

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import cards.davno.BuildConfig
import cards.davno.R
import cards.davno.ui.base.PictureWriter
import cards.davno.ui.single_postcard.model.MessengerSharing
import java.io.File

class MessengerSharingDelegate(private val context: Context) {

    private val pictureWriter = PictureWriter()
    private var packageManager: PackageManager = context.packageManager

    fun prepareMessengerSharing(
        fileName: String,
        shareFilePath: String,
        isGif: Boolean
    ): MessengerSharing {
        // Null only on the pre-Android 7 path, when the image could not be copied for sharing.
        val shareIntent = prepareShareIntent(fileName, shareFilePath, isGif)

        return if (shareIntent != null) {
            shareIntent.setPackage(MESSENGER_PACKAGE)
            if (shareIntent.resolveActivity(packageManager) != null) {
                MessengerSharing.ShareIntent(shareIntent)
            } else {
                shareIntent.setPackage(MESSENGER_LITE_PACKAGE)
                if (shareIntent.resolveActivity(packageManager) != null) {
                    MessengerSharing.ShareIntent(shareIntent)
                } else {
                    // Clears the package and targets the named Messenger share handler directly;
                    // unlike the branches above, nothing checks that this component exists, and it
                    // is returned as ShareDirect so the caller can tell it apart.
                    shareIntent.setPackage(null)

                    val componentName = ComponentName(MESSENGER_PACKAGE, "com.facebook.messenger.intents.ShareIntentHandler")
                    shareIntent.setComponent(componentName)

                    MessengerSharing.ShareDirect(shareIntent)
                }
            }
        } else {
            val message = context.resources.getString(R.string.failed_postcard_file_saving)
            MessengerSharing.ShareError(RuntimeException(message))
        }
    }

    private fun prepareShareIntent(fileName: String, shareFilePath: String, isGif: Boolean): Intent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharePostcardByFileProvider(shareFilePath, isGif)
        } else {
            sharePostcardWithSDCard(fileName, shareFilePath, isGif)
        }
    }

    private fun sharePostcardByFileProvider(shareFilePath: String, isGif: Boolean): Intent {
        val fileToShare = File(shareFilePath)
        // The FileProvider authority is the application ID, so a provider with that authority must
        // be declared for the file to map to a URI.
        val shareImageUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID, fileToShare)
        return Intent(Intent.ACTION_SEND).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

            type = if (isGif) "image/gif" else "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, shareImageUri)
        }
    }

    private fun sharePostcardWithSDCard(fileName: String, shareFilePath: String, isGif: Boolean): Intent? {
        val fileToShare = File(shareFilePath)
        val postcardFile = pictureWriter.writeFileOnSD(fileToShare, fileName)
        // A failed copy returns null, which prepareMessengerSharing turns into a file-saving
        // ShareError.
        val sharePath = postcardFile?.path ?: return null
        val shareImageUri = Uri.parse("file://$sharePath")
        return Intent(Intent.ACTION_SEND).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_STREAM, shareImageUri)

            type = if (isGif) "image/gif" else "image/jpeg"
        }
    }

    companion object {
        const val MESSENGER_PACKAGE = "com.facebook.orca"
        const val MESSENGER_LITE_PACKAGE = "com.facebook.mlite"
    }
}
