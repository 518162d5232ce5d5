/*
 * Describes styled text on a card: font, size in pixels, colour as a hex string and x, y position.
 * The font is parcelled by its enum name and rebuilt with valueOf, so renaming or removing a
 * constant makes older parcels throw IllegalArgumentException when read. This type has two fonts,
 * and TextOverlayProperties has a longer list.
 */
package cards.davno.domain.model

import android.os.Parcel
import android.os.Parcelable

class TextOverlay(
        val font: Font,
        val sizeInPx: Int,
        val colorHex: String,
        val x: Int,
        val y: Int
) : Parcelable {
    enum class Font {
        LIAR_SCRIPT,
        AUTUMN_IN_NOVEMBER,
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(font.name)
        parcel.writeInt(sizeInPx)
        parcel.writeString(colorHex)
        parcel.writeInt(x)
        parcel.writeInt(y)
    }

    class Creator : Parcelable.Creator<TextOverlay> {
        override fun createFromParcel(parcel: Parcel): TextOverlay {
            // Arguments are evaluated left to right, which matches the write order: font, size,
            // colour, x, y.
            return TextOverlay(Font.valueOf(parcel.readString()), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TextOverlay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TextOverlay> = Creator()
    }
}
