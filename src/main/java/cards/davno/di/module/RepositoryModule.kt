/*
 * Builds one MainRepository from the server API, preferences, application context and local
 * config, then wraps that same instance in the postcard, other-apps and config repositories. Since
 * all four are singletons, every wrapper reads the subjects and cached data of a single
 * MainRepository.
 */
package cards.davno.di.module

import android.content.Context
import android.content.SharedPreferences
import cards.davno.data.api.ServerApi
import cards.davno.data.repository.ConfigRepository
import cards.davno.data.repository.MainRepository
import cards.davno.data.repository.OtherAppsRepository
import cards.davno.data.repository.PostcardRepository
import cards.davno.domain.contract.LocalConfig
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class RepositoryModule {

    /**
     * ServerApi comes from RetrofitModule, and preferences come from AppModule.
     */
    @Provides
    @Singleton
    fun provideMainRepository(serverApi: ServerApi, preferences: SharedPreferences, @Named("AppContext") context: Context, localConfig: LocalConfig)
     = MainRepository(serverApi, preferences, context, localConfig);

    @Provides
    @Singleton
    fun providePostcardRepository(mainRepository: MainRepository) = PostcardRepository(mainRepository);

    @Provides
    @Singleton
    fun provideOtherAppsRepository(mainRepository: MainRepository) = OtherAppsRepository(mainRepository);

    @Provides
    @Singleton
    fun provideConfigRepository(mainRepository: MainRepository) = ConfigRepository(mainRepository);
 }
