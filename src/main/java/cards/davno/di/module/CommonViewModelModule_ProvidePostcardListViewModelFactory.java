/*
 * Provides PostcardListViewModel by resolving a PostcardListFragment and a ViewModelInjection from
 * their providers and passing them to CommonViewModelModule.providePostcardListViewModel. create()
 * is a thin wrapper over the constructor, and neither resolves anything; get() does the lookups
 * each time and delegates to the static providePostcardListViewModel, where the null check lives.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.postcard_list.PostcardListFragment;
import cards.davno.ui.postcard_list.PostcardListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonViewModelModule_ProvidePostcardListViewModelFactory
    implements Factory<PostcardListViewModel> {
  private final CommonViewModelModule module;

  /**
   * Read only inside get(), so the PostcardListFragment is obtained when the view model is
   * requested, not when this factory is built.
   */
  private final Provider<PostcardListFragment> fragmentProvider;

  private final Provider<ViewModelInjection> viewModelInjectionProvider;

  public CommonViewModelModule_ProvidePostcardListViewModelFactory(
      CommonViewModelModule module,
      Provider<PostcardListFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelInjectionProvider = viewModelInjectionProvider;
  }

  @Override
  public PostcardListViewModel get() {
    // Resolves the fragment, then the ViewModelInjection, and asks the module anew on every call.
    return providePostcardListViewModel(
        module, fragmentProvider.get(), viewModelInjectionProvider.get());
  }

  public static CommonViewModelModule_ProvidePostcardListViewModelFactory create(
      CommonViewModelModule module,
      Provider<PostcardListFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    return new CommonViewModelModule_ProvidePostcardListViewModelFactory(
        module, fragmentProvider, viewModelInjectionProvider);
  }

  public static PostcardListViewModel providePostcardListViewModel(
      CommonViewModelModule instance,
      PostcardListFragment fragment,
      ViewModelInjection viewModelInjection) {
    // Null from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.providePostcardListViewModel(fragment, viewModelInjection),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
