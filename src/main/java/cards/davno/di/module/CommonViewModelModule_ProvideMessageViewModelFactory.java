/*
 * Provides MessageViewModel by passing the MessageFragment and ViewModelInjection obtained from
 * two providers to CommonViewModelModule.provideMessageViewModel. The factory stores the module
 * and providers without resolving them; get() looks both up on each call and funnels through the
 * static provideMessageViewModel, which rejects null.
 */
package cards.davno.di.module;

import cards.davno.di.component.ViewModelInjection;
import cards.davno.ui.message.MessageFragment;
import cards.davno.ui.message.MessageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonViewModelModule_ProvideMessageViewModelFactory
    implements Factory<MessageViewModel> {
  private final CommonViewModelModule module;

  /**
   * Resolved in get(), so the MessageFragment need not be available when the factory is created.
   */
  private final Provider<MessageFragment> fragmentProvider;

  private final Provider<ViewModelInjection> viewModelInjectionProvider;

  public CommonViewModelModule_ProvideMessageViewModelFactory(
      CommonViewModelModule module,
      Provider<MessageFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelInjectionProvider = viewModelInjectionProvider;
  }

  @Override
  public MessageViewModel get() {
    // Lookup order is fragment, then ViewModelInjection; this class keeps no reference to the
    // resulting view model.
    return provideMessageViewModel(
        module, fragmentProvider.get(), viewModelInjectionProvider.get());
  }

  public static CommonViewModelModule_ProvideMessageViewModelFactory create(
      CommonViewModelModule module,
      Provider<MessageFragment> fragmentProvider,
      Provider<ViewModelInjection> viewModelInjectionProvider) {
    return new CommonViewModelModule_ProvideMessageViewModelFactory(
        module, fragmentProvider, viewModelInjectionProvider);
  }

  public static MessageViewModel provideMessageViewModel(
      CommonViewModelModule instance,
      MessageFragment fragment,
      ViewModelInjection viewModelInjection) {
    // A null return surfaces as NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMessageViewModel(fragment, viewModelInjection),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
