/*
 * Dagger factory for an AdsDisplayManager that the AdsModule builds from a ConfigRepository, a
 * LocalConfig and an AdsController. The three providers are stored unresolved, and each is asked
 * for its value only when get runs. Each get therefore resolves its dependencies again, following
 * their own scoping. The module's result is then checked for null.
 */
package cards.davno.di.module;

import cards.davno.controller.AdsController;
import cards.davno.data.repository.ConfigRepository;
import cards.davno.domain.contract.LocalConfig;
import cards.davno.ui.ads.AdsDisplayManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideAdsDisplayerFactory implements Factory<AdsDisplayManager> {
  private final AdsModule module;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<LocalConfig> localConfigProvider;

  private final Provider<AdsController> adsControllerProvider;

  public AdsModule_ProvideAdsDisplayerFactory(AdsModule module,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LocalConfig> localConfigProvider,
      Provider<AdsController> adsControllerProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
    this.localConfigProvider = localConfigProvider;
    this.adsControllerProvider = adsControllerProvider;
  }

  /**
   * Fetches the dependencies in parameter order: config repository, then local config, then ads
   * controller.
   */
  @Override
  public AdsDisplayManager get() {
    return provideAdsDisplayer(module, configRepositoryProvider.get(), localConfigProvider.get(), adsControllerProvider.get());
  }

  /**
   * Equivalent to the constructor; it serves as the static entry point.
   */
  public static AdsModule_ProvideAdsDisplayerFactory create(AdsModule module,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LocalConfig> localConfigProvider,
      Provider<AdsController> adsControllerProvider) {
    return new AdsModule_ProvideAdsDisplayerFactory(module, configRepositoryProvider, localConfigProvider, adsControllerProvider);
  }

  public static AdsDisplayManager provideAdsDisplayer(AdsModule instance,
      ConfigRepository configRepository, LocalConfig localConfig, AdsController adsController) {
    // If the module returns null, this throws NullPointerException with the message instead of
    // passing null to the caller.
    return Preconditions.checkNotNull(instance.provideAdsDisplayer(configRepository, localConfig, adsController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
