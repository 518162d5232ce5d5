/*
 * Forwards the consent answer from the result screen to the injected GDPRController, which is
 * filled in during construction.
 */
package cards.davno.ui.gdpr.fragment

import cards.davno.controller.GDPRController
import cards.davno.di.component.ViewModelInjection
import cards.davno.ui.base.BaseViewModel
import javax.inject.Inject

class GDPRResultViewModel(diInjection: ViewModelInjection) : BaseViewModel() {

    @Inject
    lateinit var gdprController: GDPRController

    init {
        // Running this in init ensures gdprController is set before onConsentResult can be called.
        diInjection.inject(this)
    }

    fun onConsentResult(consent: Boolean) {
        gdprController.setGDPRConsentResponse(consent)
    }
}
