/*
 * Dagger members injector that fills four fields of a SinglePostcardFragment. The constructor only
 * stores the providers, and injectMembers calls get() on each one when a fragment is injected.
 * Each value then goes to a static setter that writes the fragment's field directly. The static
 * setters can also be called on their own with values obtained elsewhere.
 */
package cards.davno.ui.single_postcard;

import cards.davno.data.Analytics;
import cards.davno.domain.model.VisualConfig;
import cards.davno.ui.ads.AdsDisplayManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and keeps them unchanged after construction.
 */
public final class SinglePostcardFragment_MembersInjector implements MembersInjector<SinglePostcardFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SinglePostcardViewModel> viewModelProvider;

  private final Provider<VisualConfig> visualConfigProvider;

  private final Provider<AdsDisplayManager> adsDisplayerProvider;

  public SinglePostcardFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SinglePostcardViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider,
      Provider<AdsDisplayManager> adsDisplayerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
    this.visualConfigProvider = visualConfigProvider;
    this.adsDisplayerProvider = adsDisplayerProvider;
  }

  public static MembersInjector<SinglePostcardFragment> create(
      Provider<Analytics> analyticsProvider, Provider<SinglePostcardViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider,
      Provider<AdsDisplayManager> adsDisplayerProvider) {
    // The create factory does the same as calling the constructor with the same four providers.
    return new SinglePostcardFragment_MembersInjector(analyticsProvider, viewModelProvider, visualConfigProvider, adsDisplayerProvider);
  }

  @Override
  public void injectMembers(SinglePostcardFragment instance) {
    // Lookups run in the order analytics, viewModel, visualConfig, adsDisplayer. If a get()
    // throws, the fields after it stay unset.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectVisualConfig(instance, visualConfigProvider.get());
    injectAdsDisplayer(instance, adsDisplayerProvider.get());
  }

  public static void injectAnalytics(SinglePostcardFragment instance, Analytics analytics) {
    // Assigns the field directly, so SinglePostcardFragment must keep analytics, viewModel,
    // visualConfig and adsDisplayer visible to this package.
    instance.analytics = analytics;
  }

  public static void injectViewModel(SinglePostcardFragment instance, SinglePostcardViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectVisualConfig(SinglePostcardFragment instance, VisualConfig visualConfig) {
    instance.visualConfig = visualConfig;
  }

  public static void injectAdsDisplayer(SinglePostcardFragment instance, AdsDisplayManager adsDisplayer) {
    instance.adsDisplayer = adsDisplayer;
  }
}
