/*
 * Completes a MainActivity after construction by writing two fields, the ads displayer and the
 * view model, each taken from its own Provider. injectMembers gets both values and passes them to
 * static setters that assign the fields directly.
 */
package cards.davno.ui.main;

import cards.davno.ui.ads.AdsDisplayManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AdsDisplayManager> adsDisplayerProvider;

  private final Provider<MainViewModel> viewModelProvider;

  public MainActivity_MembersInjector(Provider<AdsDisplayManager> adsDisplayerProvider,
      Provider<MainViewModel> viewModelProvider) {
    this.adsDisplayerProvider = adsDisplayerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AdsDisplayManager> adsDisplayerProvider,
      Provider<MainViewModel> viewModelProvider) {
    return new MainActivity_MembersInjector(adsDisplayerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The ads displayer is set before the view model, but neither setter reads the other field, so
    // swapping the two calls would not change the outcome.
    injectAdsDisplayer(instance, adsDisplayerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectAdsDisplayer(MainActivity instance, AdsDisplayManager adsDisplayer) {
    instance.adsDisplayer = adsDisplayer;
  }

  public static void injectViewModel(MainActivity instance, MainViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
