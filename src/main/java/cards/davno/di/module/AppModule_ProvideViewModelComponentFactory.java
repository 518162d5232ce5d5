/*
 * Provides ViewModelInjection by passing the ThisApp from appProvider to
 * AppModule.provideViewModelComponent. Every CommonViewModelModule factory in this package takes a
 * Provider of ViewModelInjection as its second dependency.
 */
package cards.davno.di.module;

import cards.davno.app.ThisApp;
import cards.davno.di.component.ViewModelInjection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideViewModelComponentFactory implements Factory<ViewModelInjection> {
  private final AppModule module;

  private final Provider<ThisApp> appProvider;

  public AppModule_ProvideViewModelComponentFactory(AppModule module, Provider<ThisApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ViewModelInjection get() {
    // ThisApp is resolved at call time, and the module is asked again on each get().
    return provideViewModelComponent(module, appProvider.get());
  }

  public static AppModule_ProvideViewModelComponentFactory create(AppModule module, Provider<ThisApp> appProvider) {
    return new AppModule_ProvideViewModelComponentFactory(module, appProvider);
  }

  public static ViewModelInjection provideViewModelComponent(AppModule instance, ThisApp app) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideViewModelComponent(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
