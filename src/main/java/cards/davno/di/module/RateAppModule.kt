/*
 * Provides one rate-dialog controller whose lambda allows the dialog only when the ads scheme is
 * off and the config asks for a rating.
 */
package cards.davno.di.module

import cards.davno.controller.RateDialogController
import cards.davno.domain.contract.LocalConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RateAppModule {

    @Provides
    @Singleton
    fun provideRateDialogController(localConfig: LocalConfig) = RateDialogController { -> !localConfig.isAdsSchemeEnabled() && localConfig.needAppRated() }

}
