/*
 * Converts the result screen's required consent argument to and from a Bundle, and fails as soon
 * as it is absent.
 */
package cards.davno.ui.gdpr.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class GDPRResultFragmentArgs(
  val consent: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("consent", this.consent)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GDPRResultFragmentArgs {
      bundle.classLoader = GDPRResultFragmentArgs::class.java.classLoader
      val __consent : Boolean
      // The argument has no default, so a bundle without the key throws IllegalArgumentException
      // instead of yielding false.
      if (bundle.containsKey("consent")) {
        __consent = bundle.getBoolean("consent")
      } else {
        throw IllegalArgumentException("Required argument \"consent\" is missing and does not have an android:defaultValue")
      }
      return GDPRResultFragmentArgs(__consent)
    }
  }
}
