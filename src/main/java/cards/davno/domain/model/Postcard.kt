/*
 * Holds one postcard's catalogue data, keeps a local copy of its full image in a "cards_cache"
 * folder under the app's files directory, and passes itself between components as a Parcelable.
 * Every cache method builds the same file name from the part of imageUrl after its last "/", so
 * readers and writers find the same file. Reads return null when the file is missing, and saves
 * return null on an exception. Any successful read or save sets isCached. Equality and hashing use
 * only id, and writeToParcel and Creator must keep the same field order.
 */
package cards.davno.domain.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcel
import android.os.Parcelable
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Postcard(
        var id: Int,
        var title: String,
        var previewUrl: String,
        var imageUrl: String,
        var isPremium: Boolean,
        var isAnimated: Boolean,
        var tags: List<Int>,
        var stickerUrl: String?,
        var animatedIconUrl: String?,
        var textOverlay: TextOverlayProperties?
) : Parcelable {

    /**
     * Starts false, also after unparcelling, because it is not written to the parcel; nothing in
     * this class sets it back to false.
     */
    var isCached: Boolean = false

    /**
     * Uses only id, matching equals, so two postcards with the same id but different titles share
     * a hash slot and compare equal.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null)
            return false
        // Comparing exact classes means a subclass instance never equals a plain Postcard, even
        // with the same id.
        if (javaClass != other.javaClass)
            return false
        val other = other as Postcard?
        return if (id != other!!.id) false else true
    }

    /**
     * Computed once on first access, so a later change to imageUrl does not update it; for
     * "a/b/card.GIF" the index is after the dot and the result is "GIF", and with no dot the index
     * is 0 and the whole URL is returned.
     */
    val imageExtension: String by lazy {
        val separatorIndex = imageUrl.lastIndexOf(".") + 1
        imageUrl.substring(separatorIndex)
    }

    /**
     * Case-insensitive, so "GIF" and "gif" both count; like imageExtension, it is fixed at first
     * access.
     */
    val isGif: Boolean by lazy {
        imageExtension.equals("gif", ignoreCase = true)
    }


    /**
     * Check if the postcard have the tag by id of all the postcard's tags.

     * @param tag The tag.
     * *
     * @return true if the postcard have the tag, false otherwise.
     */
    fun containsTag(tag: Tag): Boolean {
        // Matches by id only, so a Tag with the same id and a different title still counts.
        return tags.contains(tag.id)
    }

    fun getCacheFullCard(context: Context): Bitmap? {
        // The substring keeps the slash, so "img/42.jpg" gives "/42.jpg", which java.io.File
        // resolves as a child of the cache folder; a URL with no "/" uses the whole string as the
        // name.
        val startFilePosition = imageUrl.lastIndexOf("/")
        val cardFileName = imageUrl.substring(startFilePosition)
        val imageFile = File(getCardsCacheDir(context), cardFileName)
        if (!imageFile.exists()) {
            return null
        }
        // Set before decoding, so it is true even when BitmapFactory returns null for an
        // unreadable file.
        isCached = true
        return BitmapFactory.decodeFile(imageFile.absolutePath)
    }

    fun getCacheFullCardPath(context: Context): String? {
        val fullFile = getCacheFullCardFile(context)
        return fullFile?.absolutePath
    }

    /**
     * Does the same lookup as getCacheFullCard without decoding, for callers that only need the
     * file.
     */
    fun getCacheFullCardFile(context: Context): File? {
        val startFilePosition = imageUrl.lastIndexOf("/")
        val cardFileName = imageUrl.substring(startFilePosition)
        val imageFile = File(getCardsCacheDir(context), cardFileName)
        if (!imageFile.exists()) {
            return null
        }
        isCached = true
        return imageFile
    }

    /**
     * Re-encodes as JPEG at quality 100 whatever the URL extension, so a GIF saved here loses its
     * animation; returns the path, or null on any exception or a failed compression.
     */
    fun saveCacheFullCard(context: Context, cardBitmap: Bitmap): String? {
        val startFilePosition = imageUrl.lastIndexOf("/")
        val cardFileName = imageUrl.substring(startFilePosition)
        val imageFile = File(getCardsCacheDir(context), cardFileName)
        try {
            // An existing file with this name is overwritten, and use closes the stream even when
            // the IOException below is thrown.
            FileOutputStream(imageFile).use { fileOutputStream ->
                if (!cardBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream))
                    throw IOException("The card could not be compressed")
                fileOutputStream.flush()
            }
            // Reached only after the stream has closed without error, so a failed write leaves
            // isCached unchanged.
            isCached = true
            return imageFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Writes the bytes unchanged, so unlike the Bitmap overload a GIF keeps its format and
     * animation; an existing file is overwritten.
     */
    fun saveCacheFullCard(context: Context, data: ByteArray): String? {
        val startFilePosition = imageUrl.lastIndexOf("/")
        val cardFileName = imageUrl.substring(startFilePosition)
        val imageFile = File(getCardsCacheDir(context), cardFileName)
        try {
            val fileOutputStream = FileOutputStream(imageFile)
            // Closing the buffered stream, also on an error, closes the file stream under it.
            BufferedOutputStream(fileOutputStream).use { bufferedOutputStream ->
                bufferedOutputStream.write(data)
                bufferedOutputStream.flush()
            }
            isCached = true
            return imageFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go in as 1 or 0, and tags as a count followed by each id. textOverlay is written as
     * a presence flag followed by its own fields, and Creator reads all of these in this exact
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(previewUrl)
        parcel.writeString(imageUrl)
        parcel.writeInt((if (isPremium) 1 else 0))
        parcel.writeInt((if (isAnimated) 1 else 0))
        parcel.writeInt(tags.size)
        for (tag in tags) {
            parcel.writeInt(tag)
        }
        parcel.writeString(stickerUrl)
        parcel.writeString(animatedIconUrl)
        if (textOverlay != null) {
            parcel.writeInt(1)
            textOverlay!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Postcard> {
        override fun createFromParcel(parcel: Parcel): Postcard {
            val id = parcel.readInt()
            val title = parcel.readString()
            val previewUrl = parcel.readString()
            val imageUrl = parcel.readString()
            val isPremium = parcel.readInt() != 0
            val isAnimated = parcel.readInt() != 0
            var tagsSize = parcel.readInt()
            val tags = ArrayList<Int>(tagsSize)
            // Counts down from the stored size, so a count of 0 reads no tag ids.
            while (tagsSize != 0) {
                tags.add(parcel.readInt())
                tagsSize--
            }
            val stickerUrl = parcel.readString()
            val animatedIconUrl = parcel.readString()
            val textOverlayPresents = parcel.readInt() != 0
            // Reads the nested properties only when the flag is non-zero, which keeps the parcel
            // position aligned with what writeToParcel wrote.
            val textOverlayProperties = if (textOverlayPresents) TextOverlayProperties.CREATOR.createFromParcel(parcel) else null
            return Postcard(id, title, previewUrl, imageUrl, isPremium, isAnimated, tags, stickerUrl, animatedIconUrl, textOverlayProperties)
        }

        override fun newArray(size: Int): Array<Postcard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Postcard> = Creator()

        /**
         * Creates the folder and any parent folders on first use, so every cache method can build
         * a File in it.
         */
        private fun getCardsCacheDir(context: Context): File {
            val dir = File(context.filesDir, "cards_cache")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }
    }
}
