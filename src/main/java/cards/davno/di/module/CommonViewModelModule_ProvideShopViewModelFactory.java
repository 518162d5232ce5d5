/*
 * Provides ShopViewModel by passing a ShopFragment and a ViewModelInjection, both taken from
 * providers, to CommonViewModelModule.provideShopViewModel. The constructor and create() only keep
 * the module and providers; get() resolves them on every call and routes through the static
 * provideShopViewModel, which rejects a null result.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.shop.ShopFragment;
import cards.davno.ui.shop.ShopViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonViewModelModule_ProvideShopViewModelFactory
    implements Factory<ShopViewModel> {
  private final CommonViewModelModule module;

  /**
   * Yields the ShopFragment handed to the module; it is looked up only when get() runs.
   */
  private final Provider<ShopFragment> fragmentProvider;

  private final Provider<ViewModelInjection> viewModelInjectionProvider;

  public CommonViewModelModule_ProvideShopViewModelFactory(
      CommonViewModelModule module,
      Provider<ShopFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelInjectionProvider = viewModelInjectionProvider;
  }

  @Override
  public ShopViewModel get() {
    // Fragment is fetched before ViewModelInjection, and nothing is cached between calls.
    return provideShopViewModel(module, fragmentProvider.get(), viewModelInjectionProvider.get());
  }

  public static CommonViewModelModule_ProvideShopViewModelFactory create(
      CommonViewModelModule module,
      Provider<ShopFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    return new CommonViewModelModule_ProvideShopViewModelFactory(
        module, fragmentProvider, viewModelInjectionProvider);
  }

  public static ShopViewModel provideShopViewModel(
      CommonViewModelModule instance,
      ShopFragment fragment,
      ViewModelInjection viewModelInjection) {
    // Throws NullPointerException with this message on a null view model.
    return Preconditions.checkNotNull(
        instance.provideShopViewModel(fragment, viewModelInjection),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
