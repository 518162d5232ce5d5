/*
 * Supplies app-level basics: the application Context under the name AppContext, default shared
 * preferences, local config, analytics, billing and a user text keeper, most as singletons. The
 * AppContext binding feeds preferences, analytics and billing, so they hold the application
 * context rather than an activity.
 */
package cards.davno.di.module

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import cards.davno.app.AppLocalConfig
import cards.davno.app.ThisApp
import cards.davno.data.Analytics
import cards.davno.data.InAppBilling
import cards.davno.data.repository.MainRepository
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.contract.LocalConfig
import cards.davno.domain.model.UserTextKeeper
import cards.davno.domain.model.VisualConfig
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule {
    @Provides
    @Named("AppContext")
    @Singleton
    fun provideContext(app: ThisApp): Context = app.getApplicationContext()

    /**
     * Reuses the subcomponent held by the application, which ThisApp builds on its first use.
     */
    @Provides
    @Singleton
    fun provideViewModelComponent(app: ThisApp): ViewModelInjection = app.getViewModelInjection()

    @Provides
    @Singleton
    fun provideSharedPreferences(@Named("AppContext") context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Singleton
    fun provideLocalConfig(): LocalConfig = AppLocalConfig()

    /**
     * Not scoped, so each injection reads mainRepository.visualConfig again and gets whatever
     * value the repository holds at that moment.
     */
    @Provides
    fun provideVisualConfig(mainRepository: MainRepository): VisualConfig = mainRepository.visualConfig

    @Provides
    @Singleton
    fun provideAnalytics(@Named("AppContext") context: Context): Analytics = Analytics.with(context);

    /**
     * The return type is inferred as InAppBilling, which is the key Dagger binds it under.
     */
    @Provides
    @Singleton
    fun provideInAppBilling(@Named("AppContext") context: Context, localConfig: LocalConfig) = InAppBilling(context, localConfig);

    @Provides
    @Singleton
    fun provideUserTextKeeper(): UserTextKeeper = UserTextKeeper()
}
