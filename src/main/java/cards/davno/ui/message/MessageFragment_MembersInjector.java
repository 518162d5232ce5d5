/*
 * Sets the view model and ads display manager fields of a MessageFragment from two providers.
 * injectMembers takes one value from each provider on every call and assigns it straight to the
 * fragment's field. The static inject methods each do one of these assignments and can be called
 * on their own when a value is already at hand.
 */
package cards.davno.ui.message;

import cards.davno.ui.ads.AdsDisplayManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessageViewModel> viewModelProvider;

  private final Provider<AdsDisplayManager> adsDisplayerProvider;

  public MessageFragment_MembersInjector(Provider<MessageViewModel> viewModelProvider,
      Provider<AdsDisplayManager> adsDisplayerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adsDisplayerProvider = adsDisplayerProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<MessageViewModel> viewModelProvider,
      Provider<AdsDisplayManager> adsDisplayerProvider) {
    return new MessageFragment_MembersInjector(viewModelProvider, adsDisplayerProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    // Each call asks the provider again, so whether fragments share one view model depends on how
    // the provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
    injectAdsDisplayer(instance, adsDisplayerProvider.get());
  }

  public static void injectViewModel(MessageFragment instance, MessageViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdsDisplayer(MessageFragment instance,
      AdsDisplayManager adsDisplayer) {
    instance.adsDisplayer = adsDisplayer;
  }
}
