/*
 * Injects a ShopFragment with its view model, the premium controller and a VisualConfig, one value
 * per provider. injectMembers resolves the providers in field order and assigns each result
 * directly. The static inject methods each set one field and can be used without a MembersInjector
 * instance.
 */
package cards.davno.ui.shop;

import cards.davno.controller.PremiumController;
import cards.davno.domain.model.VisualConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ShopViewModel> viewModelProvider;

  private final Provider<PremiumController> premiumControllerProvider;

  private final Provider<VisualConfig> visualConfigProvider;

  public ShopFragment_MembersInjector(Provider<ShopViewModel> viewModelProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<VisualConfig> visualConfigProvider) {
    this.viewModelProvider = viewModelProvider;
    this.premiumControllerProvider = premiumControllerProvider;
    this.visualConfigProvider = visualConfigProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<ShopViewModel> viewModelProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<VisualConfig> visualConfigProvider) {
    return new ShopFragment_MembersInjector(viewModelProvider, premiumControllerProvider, visualConfigProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // A fresh get is made on every injectMembers call, so injecting the same fragment twice may
    // replace its fields with other instances, depending on how each provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
    injectPremiumController(instance, premiumControllerProvider.get());
    injectVisualConfig(instance, visualConfigProvider.get());
  }

  public static void injectViewModel(ShopFragment instance, ShopViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPremiumController(ShopFragment instance,
      PremiumController premiumController) {
    instance.premiumController = premiumController;
  }

  public static void injectVisualConfig(ShopFragment instance, VisualConfig visualConfig) {
    instance.visualConfig = visualConfig;
  }
}
