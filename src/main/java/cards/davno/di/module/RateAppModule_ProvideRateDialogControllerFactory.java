/*
 * Supplies a RateDialogController to the dependency graph by asking RateAppModule for it with a
 * LocalConfig taken from the injected provider. get() resolves the LocalConfig and hands it to the
 * static provideRateDialogController, which calls the module and rejects a null result. Nothing is
 * cached here, so each get() reaches the module again.
 */
package cards.davno.di.module;

import cards.davno.controller.RateDialogController;
import cards.davno.domain.contract.LocalConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateAppModule_ProvideRateDialogControllerFactory implements Factory<RateDialogController> {
  private final RateAppModule module;

  private final Provider<LocalConfig> localConfigProvider;

  public RateAppModule_ProvideRateDialogControllerFactory(RateAppModule module,
      Provider<LocalConfig> localConfigProvider) {
    this.module = module;
    this.localConfigProvider = localConfigProvider;
  }

  @Override
  public RateDialogController get() {
    return provideRateDialogController(module, localConfigProvider.get());
  }

  public static RateAppModule_ProvideRateDialogControllerFactory create(RateAppModule module,
      Provider<LocalConfig> localConfigProvider) {
    return new RateAppModule_ProvideRateDialogControllerFactory(module, localConfigProvider);
  }

  public static RateDialogController provideRateDialogController(RateAppModule instance,
      LocalConfig localConfig) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideRateDialogController(localConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
