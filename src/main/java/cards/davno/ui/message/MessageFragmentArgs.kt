/*
 * Holds the message screen's two navigation arguments and converts them to and from a Bundle under
 * the keys "postcard_position" and "postcard_file_path". toBundle writes both values, and
 * fromBundle reads them back, so a round trip gives an equal object. fromBundle throws
 * IllegalArgumentException when either key is missing or when the path is stored as null.
 */
package cards.davno.ui.message

import android.os.Bundle

import androidx.navigation.NavArgs

data class MessageFragmentArgs(
  val postcardPosition: Int,
  val postcardFilePath: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("postcard_position", this.postcardPosition)
    result.putString("postcard_file_path", this.postcardFilePath)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessageFragmentArgs {
      bundle.classLoader = MessageFragmentArgs::class.java.classLoader
      val __postcardPosition : Int
      // The key check is needed because getInt returns 0 for a missing key, which could not be
      // told apart from a real position 0.
      if (bundle.containsKey("postcard_position")) {
        __postcardPosition = bundle.getInt("postcard_position")
      } else {
        throw IllegalArgumentException("Required argument \"postcard_position\" is missing and does not have an android:defaultValue")
      }
      val __postcardFilePath : String?
      if (bundle.containsKey("postcard_file_path")) {
        __postcardFilePath = bundle.getString("postcard_file_path")
        // A key can exist and still hold null, so the non-null path is checked separately.
        if (__postcardFilePath == null) {
          throw IllegalArgumentException("Argument \"postcard_file_path\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postcard_file_path\" is missing and does not have an android:defaultValue")
      }
      return MessageFragmentArgs(__postcardPosition, __postcardFilePath)
    }
  }
}
