/*
 * Supplies an OtherAppsRepository by handing a MainRepository to
 * RepositoryModule.provideOtherAppsRepository, in the same shape as the ConfigRepository and
 * PostcardRepository factories beside it. The MainRepository is fetched from its provider inside
 * get(), and the result is checked for null before being returned.
 */
package cards.davno.di.module;

import cards.davno.data.repository.MainRepository;
import cards.davno.data.repository.OtherAppsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOtherAppsRepositoryFactory implements Factory<OtherAppsRepository> {
  private final RepositoryModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  public RepositoryModule_ProvideOtherAppsRepositoryFactory(RepositoryModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public OtherAppsRepository get() {
    // No instance is stored here, so every call reaches both the provider and the module method
    // again.
    return provideOtherAppsRepository(module, mainRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideOtherAppsRepositoryFactory create(RepositoryModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new RepositoryModule_ProvideOtherAppsRepositoryFactory(module, mainRepositoryProvider);
  }

  public static OtherAppsRepository provideOtherAppsRepository(RepositoryModule instance,
      MainRepository mainRepository) {
    return Preconditions.checkNotNull(instance.provideOtherAppsRepository(mainRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
