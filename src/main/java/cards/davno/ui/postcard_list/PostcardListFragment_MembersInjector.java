/*
 * Populates a PostcardListFragment with analytics, an ads display manager, its view model and a
 * VisualConfig, taking one value from each of four providers. The constructor and create take the
 * providers in the same order that injectMembers fills the fields: analytics, ads displayer, view
 * model, visual config. Each static inject method is a single field assignment with no checks and
 * can be used on its own.
 */
package cards.davno.ui.postcard_list;

import cards.davno.data.Analytics;
import cards.davno.domain.model.VisualConfig;
import cards.davno.ui.ads.AdsDisplayManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostcardListFragment_MembersInjector implements MembersInjector<PostcardListFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdsDisplayManager> adsDisplayerProvider;

  private final Provider<PostcardListViewModel> viewModelProvider;

  private final Provider<VisualConfig> visualConfigProvider;

  public PostcardListFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AdsDisplayManager> adsDisplayerProvider,
      Provider<PostcardListViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider) {
    this.analyticsProvider = analyticsProvider;
    this.adsDisplayerProvider = adsDisplayerProvider;
    this.viewModelProvider = viewModelProvider;
    this.visualConfigProvider = visualConfigProvider;
  }

  public static MembersInjector<PostcardListFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<AdsDisplayManager> adsDisplayerProvider,
      Provider<PostcardListViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider) {
    return new PostcardListFragment_MembersInjector(analyticsProvider, adsDisplayerProvider, viewModelProvider, visualConfigProvider);
  }

  @Override
  public void injectMembers(PostcardListFragment instance) {
    // If any provider's get throws, the fields after it keep whatever they held before, so the
    // fragment should be used only once this method returns.
    injectAnalytics(instance, analyticsProvider.get());
    injectAdsDisplayer(instance, adsDisplayerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectVisualConfig(instance, visualConfigProvider.get());
  }

  public static void injectAnalytics(PostcardListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAdsDisplayer(PostcardListFragment instance,
      AdsDisplayManager adsDisplayer) {
    instance.adsDisplayer = adsDisplayer;
  }

  public static void injectViewModel(PostcardListFragment instance,
      PostcardListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectVisualConfig(PostcardListFragment instance,
      VisualConfig visualConfig) {
    instance.visualConfig = visualConfig;
  }
}
