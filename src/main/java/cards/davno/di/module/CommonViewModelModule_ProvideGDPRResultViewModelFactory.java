/*
 * Provides GDPRResultViewModel by resolving a GDPRResultFragment and a ViewModelInjection from
 * their providers and passing both to CommonViewModelModule.provideGDPRResultViewModel. The
 * constructor and create() only store the module and the two providers, so nothing is resolved
 * until get(). get() then delegates to the static provideGDPRResultViewModel, which callers
 * holding both objects can also use directly.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.gdpr.fragment.GDPRResultFragment;
import cards.davno.ui.gdpr.fragment.GDPRResultViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonViewModelModule_ProvideGDPRResultViewModelFactory
    implements Factory<GDPRResultViewModel> {
  private final CommonViewModelModule module;

  private final Provider<GDPRResultFragment> fragmentProvider;

  private final Provider<ViewModelInjection> viewModelInjectionProvider;

  public CommonViewModelModule_ProvideGDPRResultViewModelFactory(
      CommonViewModelModule module,
      Provider<GDPRResultFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelInjectionProvider = viewModelInjectionProvider;
  }

  @Override
  public GDPRResultViewModel get() {
    // Fragment first, then ViewModelInjection: both are fetched on every call and no view model is
    // cached here.
    return provideGDPRResultViewModel(
        module, fragmentProvider.get(), viewModelInjectionProvider.get());
  }

  public static CommonViewModelModule_ProvideGDPRResultViewModelFactory create(
      CommonViewModelModule module,
      Provider<GDPRResultFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    return new CommonViewModelModule_ProvideGDPRResultViewModelFactory(
        module, fragmentProvider, viewModelInjectionProvider);
  }

  public static GDPRResultViewModel provideGDPRResultViewModel(
      CommonViewModelModule instance,
      GDPRResultFragment fragment,
      ViewModelInjection viewModelInjection) {
    // A null view model throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideGDPRResultViewModel(fragment, viewModelInjection),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
