/*
 * Dagger factory for a PremiumController that the AdsModule assembles from InAppBilling,
 * LocalConfig and SharedPreferences. The constructor only stores the module and the three
 * providers. get resolves each provider in parameter order and hands the values to
 * providePremiumController. That method calls the module and rejects a null result with
 * NullPointerException.
 */
package cards.davno.di.module;

import android.content.SharedPreferences;

import cards.davno.controller.PremiumController;
import cards.davno.data.InAppBilling;
import cards.davno.domain.contract.LocalConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvidePremiumControllerFactory implements Factory<PremiumController> {
  private final AdsModule module;

  /**
   * Providers are held instead of values, so no dependency is built until get is called.
   */
  private final Provider<InAppBilling> inAppBillingProvider;

  private final Provider<LocalConfig> localConfigProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AdsModule_ProvidePremiumControllerFactory(AdsModule module,
      Provider<InAppBilling> inAppBillingProvider,
      Provider<LocalConfig> localConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.inAppBillingProvider = inAppBillingProvider;
    this.localConfigProvider = localConfigProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * There is no caching here: every call returns whatever the module produces for freshly resolved
   * inputs.
   */
  @Override
  public PremiumController get() {
    return providePremiumController(module, inAppBillingProvider.get(), localConfigProvider.get(), sharedPreferencesProvider.get());
  }

  public static AdsModule_ProvidePremiumControllerFactory create(AdsModule module,
      Provider<InAppBilling> inAppBillingProvider,
      Provider<LocalConfig> localConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AdsModule_ProvidePremiumControllerFactory(module, inAppBillingProvider, localConfigProvider, sharedPreferencesProvider);
  }

  /**
   * Static, so callers that already hold the inputs can skip the Provider step.
   */
  public static PremiumController providePremiumController(AdsModule instance,
      InAppBilling inAppBilling, LocalConfig localConfig, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.providePremiumController(inAppBilling, localConfig, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
