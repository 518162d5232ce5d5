/*
 * Describes a tag selection change: either a tag or null for clearing, plus an isActual flag. The
 * constructor is private, so instances come from the four factories, which pair select or clear
 * with isActual true or false. actualize only moves isActual to true, and nothing here sets it
 * back to false. The parcel holds a presence flag, then the tag if the flag is set, then isActual,
 * and Creator reads them in that order.
 */
package cards.davno.domain.model

import android.os.Parcel
import android.os.Parcelable

class TagAction private constructor(val tag: Tag?, isActual: Boolean) : Parcelable {

    var isActual: Boolean = isActual
        private set

    fun isNotActual(): Boolean {
        return !isActual
    }

    fun actualize() {
        this.isActual = true
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The presence flag lets createFromParcel tell a cleared tag apart from a selected one before
     * it reads any tag fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tag != null) {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt((if (isActual) 1 else 0))
    }

    class Creator : Parcelable.Creator<TagAction> {
        override fun createFromParcel(parcel: Parcel): TagAction {
            val tag = if (parcel.readInt() != 0) Tag.CREATOR.createFromParcel(parcel) else null
            val isActual = parcel.readInt() != 0
            return TagAction(tag, isActual)
        }

        override fun newArray(size: Int): Array<TagAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TagAction> = Creator()

        fun selectTag(tag: Tag): TagAction {
            return TagAction(tag, true)
        }

        fun clearTag(): TagAction {
            return TagAction(null, true)
        }

        fun selectTagWithoutUpdate(tag: Tag): TagAction {
            return TagAction(tag, false)
        }

        fun clearTagWithoutUpdate(): TagAction {
            return TagAction(null, false)
        }
    }
}
