/*
 * Holds a tag id and title, parcelled as an int then a string and read back in the same order.
 * Postcards refer to tags by id alone.
 */
package cards.davno.domain.model

import android.os.Parcel
import android.os.Parcelable

class Tag(val id: Int, val title: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    class Creator : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Tag> = Creator()
    }
}
