/*
 * Builds the navigation actions that leave the postcard list screen, each bundling its target
 * action id with the arguments that destination reads. Callers use only the companion factory
 * functions, since the constructor and the argument-carrying direction classes are private. The
 * factories return the plain NavDirections interface. An action with no arguments reuses
 * ActionOnlyNavDirections.
 */
package cards.davno.ui.postcard_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cards.davno.R
import cards.davno.domain.model.Tag
import java.io.Serializable

class PostcardListFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with the same position and tag compare equal.
   */
  private data class ToSinglePostcardFragment(
    val postcardPosition: Int,
    val postcardTag: Tag? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toSinglePostcardFragment

    override fun getArguments(): Bundle = Bundle().apply {
      putInt("postcard_position", this@ToSinglePostcardFragment.postcardPosition)
      // The tag's storage form depends on whether Tag is Parcelable or Serializable, checked
      // Parcelable first. If Tag is neither, only the position goes into the bundle.
      if (Parcelable::class.java.isAssignableFrom(Tag::class.java)) {
        putParcelable("postcard_tag", this@ToSinglePostcardFragment.postcardTag as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Tag::class.java)) {
        putSerializable("postcard_tag", this@ToSinglePostcardFragment.postcardTag as Serializable?)
      }
    }
  }

  private data class ToShopFragment(
    val postcardId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.toShopFragment

    override fun getArguments(): Bundle = Bundle().apply {
      putInt("postcard_id", this@ToShopFragment.postcardId)
    }
  }

  companion object {
    fun toOtherAppsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOtherAppsFragment)

    /**
     * The default null tag keeps the caller's tag optional.
     */
    fun toSinglePostcardFragment(postcardPosition: Int, postcardTag: Tag? = null): NavDirections =
        ToSinglePostcardFragment(postcardPosition, postcardTag)

    fun toShopFragment(postcardId: Int): NavDirections = ToShopFragment(postcardId)
  }
}
