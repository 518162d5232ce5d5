/*
 * Builds the navigation actions that lead away from the single-postcard screen. Each companion
 * factory returns a private NavDirections whose action id picks the destination and whose Bundle
 * carries that destination's arguments. The private constructor leaves the factories as the only
 * entry point.
 */
package cards.davno.ui.single_postcard

import android.os.Bundle
import androidx.navigation.NavDirections
import cards.davno.R

class SinglePostcardFragmentDirections private constructor() {
    private data class ToMessageFragment(
        val postcardPosition: Int,
        val postcardFilePath: String,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toMessageFragment

        /**
         * The receiving screen looks up these key strings. postcardFilePath is non-null, so both
         * values are always written.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("postcard_position", this.postcardPosition)
                result.putString("postcard_file_path", this.postcardFilePath)
                return result
            }
    }

    private data class ToShopFragment(
        val postcardId: Int,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.toShopFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("postcard_id", this.postcardId)
                return result
            }
    }

    companion object {
        fun toMessageFragment(postcardPosition: Int, postcardFilePath: String): NavDirections =
            ToMessageFragment(postcardPosition, postcardFilePath)

        fun toShopFragment(postcardId: Int): NavDirections = ToShopFragment(postcardId)
    }
}
