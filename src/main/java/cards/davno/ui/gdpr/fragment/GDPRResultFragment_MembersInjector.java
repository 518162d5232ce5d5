/*
 * Fills two fields of an existing GDPRResultFragment, its view model and its VisualConfig, each
 * from its own Provider. The constructor stores both providers, and injectMembers asks each one
 * for a value and hands it to the matching static setter, which assigns the field directly.
 */
package cards.davno.ui.gdpr.fragment;

import cards.davno.domain.model.VisualConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GDPRResultFragment_MembersInjector implements MembersInjector<GDPRResultFragment> {
  private final Provider<GDPRResultViewModel> viewModelProvider;

  private final Provider<VisualConfig> visualConfigProvider;

  /**
   * Both providers are stored without checks, so a null one only shows up as an error when
   * injectMembers calls get() on it.
   */
  public GDPRResultFragment_MembersInjector(Provider<GDPRResultViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider) {
    this.viewModelProvider = viewModelProvider;
    this.visualConfigProvider = visualConfigProvider;
  }

  public static MembersInjector<GDPRResultFragment> create(
      Provider<GDPRResultViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider) {
    return new GDPRResultFragment_MembersInjector(viewModelProvider, visualConfigProvider);
  }

  @Override
  public void injectMembers(GDPRResultFragment instance) {
    // Fields are set one after the other; nothing in this class makes one depend on the other, so
    // the order carries no meaning here.
    injectViewModel(instance, viewModelProvider.get());
    injectVisualConfig(instance, visualConfigProvider.get());
  }

  public static void injectViewModel(GDPRResultFragment instance, GDPRResultViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectVisualConfig(GDPRResultFragment instance, VisualConfig visualConfig) {
    instance.visualConfig = visualConfig;
  }
}
