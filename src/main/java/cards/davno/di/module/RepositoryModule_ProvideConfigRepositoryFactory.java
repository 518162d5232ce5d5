/*
 * Produces a ConfigRepository from a MainRepository by delegating to
 * RepositoryModule.provideConfigRepository. get() first resolves the MainRepository through
 * mainRepositoryProvider. Whether that MainRepository is shared therefore depends on the provider,
 * not on this class, which keeps only the module and provider it was built with.
 */
package cards.davno.di.module;

import cards.davno.data.repository.ConfigRepository;
import cards.davno.data.repository.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final RepositoryModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  public RepositoryModule_ProvideConfigRepositoryFactory(RepositoryModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ConfigRepository get() {
    return provideConfigRepository(module, mainRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideConfigRepositoryFactory create(RepositoryModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new RepositoryModule_ProvideConfigRepositoryFactory(module, mainRepositoryProvider);
  }

  public static ConfigRepository provideConfigRepository(RepositoryModule instance,
      MainRepository mainRepository) {
    // A null ConfigRepository from the module fails here with NullPointerException instead of
    // entering the graph.
    return Preconditions.checkNotNull(instance.provideConfigRepository(mainRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
