/*
 * Gives a ShopViewModel the premium controller and local config it uses, reading each from a
 * provider held since construction. injectMembers sets the premium controller before the local
 * config. The static inject methods are plain field writes that accept any value, including null.
 */
package cards.davno.ui.shop;

import cards.davno.controller.PremiumController;
import cards.davno.domain.contract.LocalConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopViewModel_MembersInjector implements MembersInjector<ShopViewModel> {
  private final Provider<PremiumController> premiumControllerProvider;

  private final Provider<LocalConfig> localConfigProvider;

  public ShopViewModel_MembersInjector(Provider<PremiumController> premiumControllerProvider,
      Provider<LocalConfig> localConfigProvider) {
    this.premiumControllerProvider = premiumControllerProvider;
    this.localConfigProvider = localConfigProvider;
  }

  public static MembersInjector<ShopViewModel> create(
      Provider<PremiumController> premiumControllerProvider,
      Provider<LocalConfig> localConfigProvider) {
    return new ShopViewModel_MembersInjector(premiumControllerProvider, localConfigProvider);
  }

  @Override
  public void injectMembers(ShopViewModel instance) {
    // The get calls happen here rather than in the constructor, so both dependencies are resolved
    // only when a view model is actually injected.
    injectPremiumController(instance, premiumControllerProvider.get());
    injectLocalConfig(instance, localConfigProvider.get());
  }

  public static void injectPremiumController(ShopViewModel instance,
      PremiumController premiumController) {
    instance.premiumController = premiumController;
  }

  public static void injectLocalConfig(ShopViewModel instance, LocalConfig localConfig) {
    instance.localConfig = localConfig;
  }
}
