/*
 * Gives an OtherAppsViewModel its OtherAppsRepository. The single provider is stored at
 * construction and asked for a value each time injectMembers runs. The result is written into the
 * view model's field through the static injectOtherAppsRepository, which callers can also use
 * directly.
 */
package cards.davno.ui.other_apps;

import cards.davno.data.repository.OtherAppsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherAppsViewModel_MembersInjector implements MembersInjector<OtherAppsViewModel> {
  private final Provider<OtherAppsRepository> otherAppsRepositoryProvider;

  public OtherAppsViewModel_MembersInjector(
      Provider<OtherAppsRepository> otherAppsRepositoryProvider) {
    this.otherAppsRepositoryProvider = otherAppsRepositoryProvider;
  }

  public static MembersInjector<OtherAppsViewModel> create(
      Provider<OtherAppsRepository> otherAppsRepositoryProvider) {
    return new OtherAppsViewModel_MembersInjector(otherAppsRepositoryProvider);
  }

  @Override
  public void injectMembers(OtherAppsViewModel instance) {
    injectOtherAppsRepository(instance, otherAppsRepositoryProvider.get());
  }

  public static void injectOtherAppsRepository(OtherAppsViewModel instance,
      OtherAppsRepository otherAppsRepository) {
    instance.otherAppsRepository = otherAppsRepository;
  }
}
