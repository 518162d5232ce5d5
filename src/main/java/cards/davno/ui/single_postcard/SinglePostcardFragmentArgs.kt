/*
 * Holds the single-postcard screen's navigation arguments, a required position and an optional
 * tag, and converts them to and from a Bundle. toBundle and fromBundle must use the same key
 * strings, or the other side will not find the values.
 */
package cards.davno.ui.single_postcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cards.davno.domain.model.Tag
import java.io.Serializable

data class SinglePostcardFragmentArgs(
    val postcardPosition: Int,
    val postcardTag: Tag? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("postcard_position", this.postcardPosition)
        // The check looks at the Tag class, not the value, so a null tag is still written under
        // its key. If Tag implements neither interface, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(Tag::class.java)) {
            result.putParcelable("postcard_tag", this.postcardTag as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Tag::class.java)) {
            result.putSerializable("postcard_tag", this.postcardTag as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SinglePostcardFragmentArgs {
            val postcardPosition: Int
            val postcardTag: Tag?
            bundle.classLoader = SinglePostcardFragmentArgs::class.java.classLoader
            if (bundle.containsKey("postcard_position")) {
                postcardPosition = bundle.getInt("postcard_position")
            } else {
                throw IllegalArgumentException("Required argument \"postcard_position\" is missing and does not have an android:defaultValue")
            }
            // A missing key gives null, the same as the constructor default. A key holding null
            // also gives null through the nullable cast.
            if (bundle.containsKey("postcard_tag")) {
                if (Parcelable::class.java.isAssignableFrom(Tag::class.java) ||
                    Serializable::class.java.isAssignableFrom(Tag::class.java)) {
                    postcardTag = bundle.get("postcard_tag") as Tag?
                } else {
                    throw UnsupportedOperationException(Tag::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                postcardTag = null
            }
            return SinglePostcardFragmentArgs(postcardPosition, postcardTag)
        }
    }
}
