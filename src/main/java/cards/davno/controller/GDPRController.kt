/*
 * Turns the repository's GDPR-coverage signal and the stored consent answer into three streams:
 * coverage, effective consent, and whether the consent dialog should be shown. Every coverage
 * value is passed on, but only a change in coverage runs the consent check again. Outside GDPR
 * coverage, consent counts as given. Inside it, a stored answer is used; without one, the dialog
 * is requested until setGDPRConsentResponse saves an answer. Consent is emitted only when it
 * differs from the last emitted value.
 */
package cards.davno.controller

import android.content.SharedPreferences

import cards.davno.data.repository.MainRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class GDPRController constructor(mainRepository: MainRepository, private val preferences: SharedPreferences) {
    private val gdprCoveredSubject: Subject<Boolean> = BehaviorSubject.create()
    private val gdprConsentStatusSubject: Subject<Boolean> = BehaviorSubject.create()
    private val showGDPRConsentSubject: Subject<Boolean> = BehaviorSubject.create()

    /**
     * Stays null until the first consent result, so the first result always gets past the
     * duplicate check.
     */
    private var isGDPRAgree: Boolean? = null
    /**
     * Stays null until the repository's first value; checkConsent runs only after this has been
     * set, so its unwrap finds a value.
     */
    private var isGDPRCovered: Boolean? = null

    private var disposable: Disposable? = null

    init {
        disposable = mainRepository.gdprCoveredSubject.subscribe { isCovered ->
            onGDPRCoveredResult(isCovered)
        }
    }

    fun finalize() {
        disposable?.dispose()
    }

    private fun onGDPRCoveredResult(isCovered: Boolean) {
        gdprCoveredSubject.onNext(isCovered)

        // A repeated value stops here: coverage true, then true again, runs checkConsent once.
        if (isGDPRCovered != null && isGDPRCovered == isCovered) return
        isGDPRCovered = isCovered
        checkConsent()
    }

    private fun checkConsent() {
        if (!isGDPRCovered!!) {
            notifyGDPRAStatus(true)
            return
        }

        // The has-result key separates "never answered" from a stored "no", which both read false
        // from the consent key.
        if (!preferences.getBoolean(PREF_GDPR_CONSENT_HAS_RESULT, false)) showGDPRConsentSubject.onNext(
            true
        ) else notifyGDPRAStatus(preferences.getBoolean(PREF_GDPR_CONSENT, false))
    }

    /**
     * Stores the answer and hides the dialog, even if coverage has not arrived yet.
     */
    fun setGDPRConsentResponse(isAgree: Boolean) {
        preferences
            .edit()
            .putBoolean(PREF_GDPR_CONSENT_HAS_RESULT, true)
            .putBoolean(PREF_GDPR_CONSENT, isAgree)
            .apply()

        showGDPRConsentSubject.onNext(false)
        notifyGDPRAStatus(isAgree)
    }

    private fun notifyGDPRAStatus(isAgree: Boolean) {
        // The answer true followed by true again gives a single consent event.
        if (isGDPRAgree != null && isGDPRAgree == isAgree) return

        isGDPRAgree = isAgree
        gdprConsentStatusSubject.onNext(isAgree)
    }

    fun subscribeGDPRConsentStatus(): Flowable<Boolean> =
        gdprConsentStatusSubject.toFlowable(BackpressureStrategy.LATEST)

    fun subscribeGDPRCovered(): Flowable<Boolean> =
        gdprCoveredSubject.toFlowable(BackpressureStrategy.LATEST)

    fun subscribeShowGDPRConsent(): Flowable<Boolean> =
        showGDPRConsentSubject.toFlowable(BackpressureStrategy.LATEST)

    companion object {
        private const val PREF_GDPR_CONSENT = "gdpr_consent"
        private const val PREF_GDPR_CONSENT_HAS_RESULT = "gdpr_consent_has_result"
    }
}
