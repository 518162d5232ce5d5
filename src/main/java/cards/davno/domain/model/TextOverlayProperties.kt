/*
 * Describes the text styling a Postcard carries: font, size in pixels, hex colour, x, y position
 * and whether the text sits above or below, which defaults to BELOW. Enums are parcelled by name
 * and rebuilt with valueOf, so renamed constants break reading. positionAlign is written last and
 * read last.
 */
package cards.davno.domain.model

import android.os.Parcel
import android.os.Parcelable

class TextOverlayProperties(
        val font: Font,
        val sizeInPx: Int,
        val colorHex: String,
        val x: Int,
        val y: Int,
        val positionAlign: PositionAlign = PositionAlign.BELOW
) : Parcelable {
    enum class Font {
        LIAR_SCRIPT,
        AUTUMN_IN_NOVEMBER,
        LOBSTER,
        MAZURKA_SCRIPT,
    }

    enum class PositionAlign {
        ABOVE,
        BELOW,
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
        parcel.writeString(positionAlign.name)
    }

    class Creator : Parcelable.Creator<TextOverlayProperties> {
        override fun createFromParcel(parcel: Parcel): TextOverlayProperties {
            // Arguments are evaluated left to right, so the reads follow the write order, with
            // positionAlign last.
            return TextOverlayProperties(Font.valueOf(parcel.readString()), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), PositionAlign.valueOf(parcel.readString()))
        }

        override fun newArray(size: Int): Array<TextOverlayProperties?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TextOverlayProperties> = Creator()
    }
}
