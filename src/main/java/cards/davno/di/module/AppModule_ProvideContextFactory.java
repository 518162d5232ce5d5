/*
 * Provides the Context binding by taking the ThisApp instance from appProvider and handing it to
 * AppModule.provideContext on every get().
 */
package cards.davno.di.module;

import android.content.Context;

import cards.davno.app.ThisApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<ThisApp> appProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<ThisApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // The app is resolved here rather than in the constructor, so building the factory does not
    // require a ThisApp instance yet.
    return provideContext(module, appProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module, Provider<ThisApp> appProvider) {
    return new AppModule_ProvideContextFactory(module, appProvider);
  }

  public static Context provideContext(AppModule instance, ThisApp app) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
