/*
 * Hosts the consent screens. The launching intent can pass back_enabled as false to make the back
 * press do nothing; otherwise back behaves as usual.
 */
package cards.davno.ui.gdpr

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cards.davno.R

class GDPRActivity : AppCompatActivity() {

    private var backEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gdpr)

        backEnabled = this.getIntent().getBooleanExtra(EXTRA_BACK_ENABLED, true)
    }

    override fun onBackPressed() {
        // Skipping the super call swallows the press entirely.
        if (backEnabled) {
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_BACK_ENABLED = "back_enabled"
    }
}
