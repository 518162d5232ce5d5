/*
 * Builds a share intent that sends a saved postcard image, GIF or JPEG, to the Facebook app.
 * prepareFacebookSharing chooses how to expose the file by Android version. It then pins the
 * intent to the main Facebook package, falls back to the Facebook Lite package, and otherwise
 * returns a ShareError. A file that could not be copied also ends as a ShareError.
 */
package cards.davno.ui.single_postcard.component

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import cards.davno.BuildConfig
import cards.davno.R
import cards.davno.ui.base.PictureWriter
import cards.davno.ui.single_postcard.model.FacebookSharing
import java.io.File

class FacebookSharingDelegate(private val context: Context) {

    private val pictureWriter = PictureWriter()
    private var packageManager: PackageManager = context.packageManager

    /**
     * Returns ShareIntent for the first package that resolves; setPackage changes the same intent,
     * so the Lite check reuses it with only the package swapped.
     */
    fun prepareFacebookSharing(
        fileName: String,
        shareFilePath: String,
        isGif: Boolean
    ): FacebookSharing {
        val shareIntent = prepareIntentForShare(fileName, shareFilePath, isGif)

        return if (shareIntent != null) {
            shareIntent.setPackage(FACEBOOK_PACKAGE)
            if (shareIntent.resolveActivity(packageManager) != null) {
                FacebookSharing.ShareIntent(shareIntent)
            } else {
                shareIntent.setPackage(FACEBOOK_LITE_PACKAGE)
                if (shareIntent.resolveActivity(packageManager) != null) {
                    FacebookSharing.ShareIntent(shareIntent)
                } else {
                    val message = context.resources.getString(R.string.please_install_facebook)
                    FacebookSharing.ShareError(ActivityNotFoundException(message))
                }
            }
        } else {
            val message = context.resources.getString(R.string.failed_postcard_file_saving)
            FacebookSharing.ShareError(RuntimeException(message))
        }
    }

    private fun prepareIntentForShare(fileName: String, shareFilePath: String, isGif: Boolean): Intent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sharePostcardByFileProvider(shareFilePath, isGif)
        } else {
            sharePostcardWithSDCard(fileName, shareFilePath, isGif)
        }
    }

    private fun sharePostcardByFileProvider(shareFilePath: String, isGif: Boolean): Intent {
        val fileToShare = File(shareFilePath)
        // The authority is the application ID, so a FileProvider must be declared under that
        // authority for the file to map to a URI.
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
        // A null copy result makes the whole intent null, which the caller reports as a
        // file-saving failure.
        val sharePath = postcardFile?.path ?: return null
        val shareImageUri = Uri.parse("file://$sharePath")
        return Intent(Intent.ACTION_SEND).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_STREAM, shareImageUri)

            type = if (isGif) "image/gif" else "image/jpeg"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
    }

    companion object {
        const val FACEBOOK_PACKAGE = "com.facebook.katana"
        const val FACEBOOK_LITE_PACKAGE = "com.facebook.lite"
    }
}
