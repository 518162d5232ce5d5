/*
 * Builds the MainRepository that the ConfigRepository, OtherAppsRepository and PostcardRepository
 * factories in this package ask for, by passing four dependencies to
 * RepositoryModule.provideMainRepository. Each field holds a provider rather than a value, and
 * get() resolves all four only when called. create() and the constructor just store them, so no
 * dependency is touched at construction time.
 */
package cards.davno.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import cards.davno.data.api.ServerApi;
import cards.davno.data.repository.MainRepository;
import cards.davno.domain.contract.LocalConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final RepositoryModule module;

  private final Provider<ServerApi> serverApiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocalConfig> localConfigProvider;

  public RepositoryModule_ProvideMainRepositoryFactory(RepositoryModule module,
      Provider<ServerApi> serverApiProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider, Provider<LocalConfig> localConfigProvider) {
    this.module = module;
    this.serverApiProvider = serverApiProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.localConfigProvider = localConfigProvider;
  }

  @Override
  public MainRepository get() {
    // Java evaluates these arguments left to right, so the providers run in the order ServerApi,
    // SharedPreferences, Context, LocalConfig. If one throws, the ones after it are not called and
    // the module method never runs.
    return provideMainRepository(module, serverApiProvider.get(), preferencesProvider.get(), contextProvider.get(), localConfigProvider.get());
  }

  public static RepositoryModule_ProvideMainRepositoryFactory create(RepositoryModule module,
      Provider<ServerApi> serverApiProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider, Provider<LocalConfig> localConfigProvider) {
    return new RepositoryModule_ProvideMainRepositoryFactory(module, serverApiProvider, preferencesProvider, contextProvider, localConfigProvider);
  }

  public static MainRepository provideMainRepository(RepositoryModule instance, ServerApi serverApi,
      SharedPreferences preferences, Context context, LocalConfig localConfig) {
    // Null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMainRepository(serverApi, preferences, context, localConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
