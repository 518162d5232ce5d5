/*
 * Provides SinglePostcardViewModel by resolving a SinglePostcardFragment and a ViewModelInjection
 * from their providers and passing both to CommonViewModelModule.provideSinglePostcardViewModel.
 * The constructor and create() just store the module and providers, so no lookup happens until
 * get(). get() runs on each request, caches nothing and delegates to the static
 * provideSinglePostcardViewModel, which holds the null check.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.single_postcard.SinglePostcardFragment;
import cards.davno.ui.single_postcard.SinglePostcardViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonViewModelModule_ProvideSinglePostcardViewModelFactory
    implements Factory<SinglePostcardViewModel> {
  private final CommonViewModelModule module;

  /**
   * Queried inside get() only, so the SinglePostcardFragment is obtained when the view model is
   * requested.
   */
  private final Provider<SinglePostcardFragment> fragmentProvider;

  private final Provider<ViewModelInjection> viewModelInjectionProvider;

  public CommonViewModelModule_ProvideSinglePostcardViewModelFactory(
      CommonViewModelModule module,
      Provider<SinglePostcardFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelInjectionProvider = viewModelInjectionProvider;
  }

  @Override
  public SinglePostcardViewModel get() {
    // The fragment is resolved first, then the ViewModelInjection.
    return provideSinglePostcardViewModel(
        module, fragmentProvider.get(), viewModelInjectionProvider.get());
  }

  public static CommonViewModelModule_ProvideSinglePostcardViewModelFactory create(
      CommonViewModelModule module,
      Provider<SinglePostcardFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    return new CommonViewModelModule_ProvideSinglePostcardViewModelFactory(
        module, fragmentProvider, viewModelInjectionProvider);
  }

  public static SinglePostcardViewModel provideSinglePostcardViewModel(
      CommonViewModelModule instance,
      SinglePostcardFragment fragment,
      ViewModelInjection viewModelInjection) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSinglePostcardViewModel(fragment, viewModelInjection),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
