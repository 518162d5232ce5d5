package cards.davno.ui.message

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.core.content.FileProvider

import cards.davno.BuildConfig
import cards.davno.R
import cards.davno.domain.model.Postcard
import cards.davno.ui.base.PictureWriter

import java.io.File

import timber.log.Timber

class ShareIntentDelegate(private val context: Context) {

    private val pictureWriter = PictureWriter()

    fun prepareShareIntent(
            postcard: Postcard,
            postcardFilePath: String,
            subject: String,
            text: String
    ): Intent? {
        // Only the below-N path can return null, when writing the copy fails.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                sharePostcardByFileProvider(
                        postcard,
                        postcardFilePath,
                        subject,
                        text
                )
            else ->
                sharePostcardWithSDCard(
                        postcard,
                        postcardFilePath,
                        subject,
                        text
                )
        }
    }

    private fun sharePostcardByFileProvider(
            postcard: Postcard,
            postcardFilePath: String,
            subject: String,
            postfixMessage: String
    ): Intent {
        val file = File(postcardFilePath)
        Timber.tag("TestTag").d("file: ${file.absolutePath}")

        // The authority is the application id, so the provider must be declared under that
        // authority. The file must also lie in a directory the provider serves, otherwise
        // getUriForFile throws.
        val outputUri = FileProvider.getUriForFile(
                context,
                BuildConfig.APPLICATION_ID,
                file
        )

        copyToClipboard(postfixMessage)
        val mimeType = if (postcard.isGif) {
            "image/gif"
        } else {
            "image/jpeg"
        }

        // создаем интент
        val intent = Intent(Intent.ACTION_SEND).apply {
            // This flag is later replaced, not combined, by the flags assignment below.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, postfixMessage)
            // sms_body repeats the text for messaging apps that read that extra instead of
            // EXTRA_TEXT.
            putExtra("sms_body", postfixMessage)
            // Lets the receiving app read the content URI without a separate grant.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setType(mimeType)
            putExtra(Intent.EXTRA_STREAM, outputUri)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                grantUriPermission(this, outputUri)
            }
        }

        return intent
    }

    private fun sharePostcardWithSDCard(
            postcard: Postcard,
            postcardFilePath: String,
            subject: String,
            postfixMessage: String
    ): Intent? {
        val file: File?
        if (postcard.isGif) {
            val gifFile = File(postcardFilePath)
            file = pictureWriter.writeFileOnSD(
                    gifFile,
                    "${postcard.id}.${postcard.imageExtension}"
            )
        } else {
            val bitmap = postcard.getCacheFullCard(context)!!
            file = pictureWriter.writeBitmapOnSD(bitmap, "${postcard.id}.${postcard.imageExtension}")
        }
        if (file == null) return null

        val uri = Uri.parse("file://${file.path}")

        copyToClipboard(postfixMessage)

        // создаем интент
        val mainShareIntent = Intent(Intent.ACTION_SEND).apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, postfixMessage)
            putExtra("sms_body", postfixMessage)
            setType(if (postcard.isGif) "image/gif" else "image/jpeg")
        }
        return mainShareIntent
    }

    private fun grantUriPermission(intent: Intent, outputUri: Uri) {
        // Grants read and write access on the URI to every package that has an activity matching
        // the intent, looked up with MATCH_DEFAULT_ONLY.
        val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(
                    packageName,
                    outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    private fun copyToClipboard(text: String?) {
        // Null or empty text leaves the clipboard untouched and shows no toast.
        if (text.isNullOrEmpty()) return

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, R.string.message_copied, Toast.LENGTH_SHORT).show()
    }
}
