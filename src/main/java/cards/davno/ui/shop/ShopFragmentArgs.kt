/*
 * Carries the one required postcard_id integer between navigation destinations. toBundle packs it
 * into a Bundle, and fromBundle rebuilds it, throwing when the key is absent.
 */
package cards.davno.ui.shop

import android.os.Bundle

import androidx.navigation.NavArgs

data class ShopFragmentArgs(
    val postcardId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("postcard_id", this.postcardId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopFragmentArgs {
            bundle.classLoader = ShopFragmentArgs::class.java.classLoader
            if (bundle.containsKey("postcard_id")) {
                // getInt is reached only after containsKey succeeds, so a stored 0 is kept as a
                // real id rather than read as missing.
                val postcardId = bundle.getInt("postcard_id")
                return ShopFragmentArgs(
                    postcardId
                )
            } else {
                throw IllegalArgumentException("Required argument \"postcard_id\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
