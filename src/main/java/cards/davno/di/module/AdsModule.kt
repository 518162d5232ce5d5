/*
 * Provides singleton controllers for premium status, ads, ad display and GDPR consent, wiring each
 * from billing, config, preferences and repository objects elsewhere in the graph. Because each is
 * @Singleton in AppComponent, AdsDisplayManager and every other consumer share one AdsController
 * instance.
 */
package cards.davno.di.module

import android.content.SharedPreferences
import cards.davno.controller.AdsController
import cards.davno.controller.GDPRController
import cards.davno.controller.PremiumController
import cards.davno.data.InAppBilling
import cards.davno.data.repository.ConfigRepository
import cards.davno.data.repository.MainRepository
import cards.davno.domain.contract.LocalConfig
import cards.davno.ui.ads.AdsDisplayManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AdsModule {

    @Provides
    @Singleton
    fun providePremiumController(inAppBilling: InAppBilling, localConfig: LocalConfig, sharedPreferences: SharedPreferences): PremiumController
            = PremiumController(inAppBilling, localConfig, sharedPreferences);

    @Provides
    @Singleton
    fun provideAdsController(): AdsController = AdsController()

    /**
     * The method name differs from its return type; Dagger matches bindings by type, so the name
     * has no effect on injection.
     */
    @Provides
    @Singleton
    fun provideAdsDisplayer(configRepository: ConfigRepository, localConfig: LocalConfig, adsController: AdsController)
            : AdsDisplayManager {
        return AdsDisplayManager(configRepository, localConfig, adsController)
    }

    @Provides
    @Singleton
    fun provideGDPRController(mainRepository: MainRepository, sharedPreferences: SharedPreferences): GDPRController {
        return GDPRController(mainRepository, sharedPreferences)
    }
}
