/*
 * Supplies an OtherAppsFragment with its view model and a VisualConfig by reading one value from
 * each of two providers and assigning it to the fragment's fields. injectMembers sets the view
 * model first and the visual config second. The static inject methods each do one assignment with
 * no null check, so a null from a provider is stored as is.
 */
package cards.davno.ui.other_apps;

import cards.davno.domain.model.VisualConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherAppsFragment_MembersInjector implements MembersInjector<OtherAppsFragment> {
  private final Provider<OtherAppsViewModel> viewModelProvider;

  private final Provider<VisualConfig> visualConfigProvider;

  public OtherAppsFragment_MembersInjector(Provider<OtherAppsViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider) {
    this.viewModelProvider = viewModelProvider;
    this.visualConfigProvider = visualConfigProvider;
  }

  public static MembersInjector<OtherAppsFragment> create(
      Provider<OtherAppsViewModel> viewModelProvider,
      Provider<VisualConfig> visualConfigProvider) {
    return new OtherAppsFragment_MembersInjector(viewModelProvider, visualConfigProvider);
  }

  @Override
  public void injectMembers(OtherAppsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectVisualConfig(instance, visualConfigProvider.get());
  }

  public static void injectViewModel(OtherAppsFragment instance, OtherAppsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectVisualConfig(OtherAppsFragment instance, VisualConfig visualConfig) {
    instance.visualConfig = visualConfig;
  }
}
