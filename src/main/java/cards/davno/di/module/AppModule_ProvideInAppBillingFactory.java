/*
 * Provides InAppBilling by resolving a Context and a LocalConfig from their providers and passing
 * both to AppModule.provideInAppBilling. The constructor and create() only store the module and
 * providers; all work happens in get(), which delegates to the static provideInAppBilling.
 */
package cards.davno.di.module;

import android.content.Context;

import cards.davno.data.InAppBilling;
import cards.davno.domain.contract.LocalConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInAppBillingFactory implements Factory<InAppBilling> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocalConfig> localConfigProvider;

  public AppModule_ProvideInAppBillingFactory(
      AppModule module, Provider<Context> contextProvider, Provider<LocalConfig> localConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localConfigProvider = localConfigProvider;
  }

  @Override
  public InAppBilling get() {
    // Context is obtained before LocalConfig, and both are fetched again on each call; this class
    // holds no cached instance.
    return provideInAppBilling(module, contextProvider.get(), localConfigProvider.get());
  }

  public static AppModule_ProvideInAppBillingFactory create(
      AppModule module, Provider<Context> contextProvider, Provider<LocalConfig> localConfigProvider) {
    return new AppModule_ProvideInAppBillingFactory(module, contextProvider, localConfigProvider);
  }

  public static InAppBilling provideInAppBilling(
      AppModule instance, Context context, LocalConfig localConfig) {
    // A null billing object is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideInAppBilling(context, localConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
