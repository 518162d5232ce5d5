/*
 * Provides OtherAppsViewModel by handing an OtherAppsFragment and a ViewModelInjection to
 * CommonViewModelModule.provideOtherAppsViewModel. Both come from providers stored at construction
 * and read only inside get(), which runs on every request because the factory caches nothing. The
 * static provideOtherAppsViewModel holds the null check and can be called directly with ready
 * objects.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.other_apps.OtherAppsFragment;
import cards.davno.ui.other_apps.OtherAppsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonViewModelModule_ProvideOtherAppsViewModelFactory
    implements Factory<OtherAppsViewModel> {
  private final CommonViewModelModule module;

  private final Provider<OtherAppsFragment> fragmentProvider;

  /**
   * Source of the ViewModelInjection passed as the module method's second argument.
   */
  private final Provider<ViewModelInjection> viewModelInjectionProvider;

  public CommonViewModelModule_ProvideOtherAppsViewModelFactory(
      CommonViewModelModule module,
      Provider<OtherAppsFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelInjectionProvider = viewModelInjectionProvider;
  }

  @Override
  public OtherAppsViewModel get() {
    // The fragment provider is called before the ViewModelInjection provider; both are queried
    // afresh each time.
    return provideOtherAppsViewModel(
        module, fragmentProvider.get(), viewModelInjectionProvider.get());
  }

  public static CommonViewModelModule_ProvideOtherAppsViewModelFactory create(
      CommonViewModelModule module,
      Provider<OtherAppsFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    return new CommonViewModelModule_ProvideOtherAppsViewModelFactory(
        module, fragmentProvider, viewModelInjectionProvider);
  }

  public static OtherAppsViewModel provideOtherAppsViewModel(
      CommonViewModelModule instance,
      OtherAppsFragment fragment,
      ViewModelInjection viewModelInjection) {
    // If the module returns null, this throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideOtherAppsViewModel(fragment, viewModelInjection),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
