/*
 * Saves an image into the public Pictures directory, either by JPEG-compressing a bitmap or by
 * copying an existing file byte for byte. Both methods first delete any file already at that name,
 * then make at most three attempts in all. They return the file on success, or null if the
 * deletion or every attempt fails. Each attempt opens a new output stream on the same path, which
 * truncates whatever an earlier failed attempt left behind.
 */
package cards.davno.ui.base

import android.graphics.Bitmap
import android.os.Environment

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import timber.log.Timber

class PictureWriter {
    fun writeBitmapOnSD(bitmap: Bitmap, fileName: String): File? {
        Timber.d("fileName: $fileName")
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + fileName
        val imageFile = File(path)

        if (imageFile.exists()) {
            // If an old file cannot be removed, the method returns null instead of writing over
            // it.
            val deleted = imageFile.delete()
            if (!deleted)
                return null
        }

        var out: OutputStream? = null

        // This counts failed attempts. For example, two failures and then a success returns the
        // file, while a third failure returns null.
        var exceptionCount = 0

        // Retry the write up to three times before giving up
        while (true) {
            try {
                out = FileOutputStream(imageFile)
                // This is the JPEG quality on the 0–100 scale that Bitmap.compress accepts.
                val quality = 90
                // A compression that fails without throwing counts as a failed attempt too.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out))
                    throw IOException("The bitmap could not be compressed")
                out.flush()
            } catch (exception: Exception) {
                exception.printStackTrace()
                exceptionCount += 1
                if (exceptionCount >= 3)
                    return null
                // continue still runs the finally block first, so each failed attempt's stream is
                // closed before the next one opens.
                continue
            } finally {
                try {
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // The loop only reaches this point after an attempt has finished without an exception.
            break
        }

        return imageFile
    }


    fun writeFileOnSD(fileToSave: File, fileName: String): File? {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + fileName
        val imageFile = File(path)

        if (imageFile.exists()) {
            val deleted = imageFile.delete()
            if (!deleted)
                return null
        }

        var out: OutputStream? = null
        var input: InputStream? = null
        var exceptionCount = 0

        // Retry the copy up to three times before giving up
        while (true) {
            try {
                out = FileOutputStream(imageFile)
                input = FileInputStream(fileToSave)
                // Data is copied in 8192-byte chunks. read returns -1 only at end of file, and
                // each chunk writes just the count bytes it actually read.
                val buffer = ByteArray(8192)
                var count: Int
                while (true) {
                    count = input.read(buffer)
                    if (count == -1) {
                        break
                    }
                    out.write(buffer, 0, count)
                }
                out.flush()
            } catch (exception: Exception) {
                exception.printStackTrace()
                exceptionCount += 1
                // As with bitmaps, the third failed attempt gives up and returns null.
                if (exceptionCount >= 3)
                    return null
                continue
            } finally {
                try {
                    out?.close()
                    input?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            break
        }

        return imageFile
    }
}
