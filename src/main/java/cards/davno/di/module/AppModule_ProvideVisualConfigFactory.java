/*
 * Provides VisualConfig by resolving a MainRepository from its provider and handing it to
 * AppModule.provideVisualConfig. get() does the lookup on each call and funnels through the static
 * provideVisualConfig, which refuses a null result.
 */
package cards.davno.di.module;

import cards.davno.data.repository.MainRepository;
import cards.davno.domain.model.VisualConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVisualConfigFactory implements Factory<VisualConfig> {
  private final AppModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  public AppModule_ProvideVisualConfigFactory(
      AppModule module, Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public VisualConfig get() {
    // The repository is fetched only when VisualConfig is requested, so constructing this factory
    // does not build a MainRepository.
    return provideVisualConfig(module, mainRepositoryProvider.get());
  }

  public static AppModule_ProvideVisualConfigFactory create(
      AppModule module, Provider<MainRepository> mainRepositoryProvider) {
    return new AppModule_ProvideVisualConfigFactory(module, mainRepositoryProvider);
  }

  public static VisualConfig provideVisualConfig(AppModule instance, MainRepository mainRepository) {
    // Null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideVisualConfig(mainRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
