/*
 * Provides LocalConfig by calling the argument-free AppModule.provideLocalConfig, so the factory
 * depends on nothing but the module instance.
 */
package cards.davno.di.module;

import cards.davno.domain.contract.LocalConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocalConfigFactory implements Factory<LocalConfig> {
  private final AppModule module;

  public AppModule_ProvideLocalConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocalConfig get() {
    // Calls the module method anew each time; whether the same LocalConfig comes back depends on
    // that method or on a wrapping scope.
    return provideLocalConfig(module);
  }

  public static AppModule_ProvideLocalConfigFactory create(AppModule module) {
    return new AppModule_ProvideLocalConfigFactory(module);
  }

  public static LocalConfig provideLocalConfig(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLocalConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
