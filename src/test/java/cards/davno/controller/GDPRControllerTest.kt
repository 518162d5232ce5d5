/*
 * Checks how GDPRController turns the repository's coverage flag and a stored answer into two
 * streams: the consent status and whether to show the consent screen. Coverage is pushed by hand
 * into gdprCoveredSubject. Both subscriptions are fields, so they exist before any coverage
 * arrives and record every value from the start.
 */
package cards.davno.controller

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import cards.davno.app.AppLocalConfig
import cards.davno.TestCatalogue
import cards.davno.data.repository.MainRepository
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GDPRControllerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = context.getSharedPreferences("gdpr", Context.MODE_PRIVATE)
    /**
     * Built on TestCatalogue.offlineApi, so only the onNext calls in each test set the coverage.
     */
    private val repository = MainRepository(
        TestCatalogue.offlineApi, preferences, context, AppLocalConfig()
    )
    private val controller = GDPRController(repository, preferences)
    private val consent = controller.subscribeGDPRConsentStatus().test()
    private val ask = controller.subscribeShowGDPRConsent().test()

    @Test
    fun notCoveredMeansConsentWithoutAsking() {
        // A user who is not covered counts as consenting, and the screen is never requested.
        repository.gdprCoveredSubject.onNext(false)

        consent.assertValues(true)
        ask.assertNoValues()
    }

    @Test
    fun coveredWithoutAnswerAsksThenStoresTheAnswer() {
        // A covered user with no stored answer gets the screen and no consent value until
        // answering.
        repository.gdprCoveredSubject.onNext(true)
        ask.assertValues(true)
        consent.assertNoValues()

        controller.setGDPRConsentResponse(false)

        // Answering hides the screen (false), emits the answer as the consent, and records under
        // gdpr_consent_has_result that an answer exists.
        ask.assertValues(true, false)
        consent.assertValues(false)
        assertTrue(preferences.getBoolean("gdpr_consent_has_result", false))
        // a new start with a stored answer emits it without asking
        val again = GDPRController(repository, preferences)
        again.subscribeGDPRConsentStatus().test().assertValues(false)
        again.subscribeShowGDPRConsent().test().assertNoValues()
    }

    @Test
    fun repeatedCoverageAndUnchangedConsentAreNotEmittedAgain() {
        // The second identical coverage value and an answer equal to the implied consent (true)
        // must add nothing, so exactly one true is expected.
        repository.gdprCoveredSubject.onNext(false)
        repository.gdprCoveredSubject.onNext(false)
        controller.setGDPRConsentResponse(true)

        consent.assertValues(true)
    }
}
