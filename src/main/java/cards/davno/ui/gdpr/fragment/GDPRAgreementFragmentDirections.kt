/*
 * Builds the navigation action from the agreement screen to the result screen and packs the
 * consent flag into its argument Bundle.
 */
package cards.davno.ui.gdpr.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import cards.davno.R

class GDPRAgreementFragmentDirections private constructor() {
  private data class ToGdprResultFragment(
    val consent: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_gdprResultFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The "consent" key must match what GDPRResultFragmentArgs.fromBundle reads.
        result.putBoolean("consent", this.consent)
        return result
      }
  }

  companion object {
    fun toGdprResultFragment(consent: Boolean): NavDirections = ToGdprResultFragment(consent)
  }
}
