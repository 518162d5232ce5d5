/*
 * Supplies a GDPRAgreementFragment with its VisualConfig once the fragment exists: injectMembers
 * fetches the value from the stored Provider and the static setter assigns it.
 */
package cards.davno.ui.gdpr.fragment;

import cards.davno.domain.model.VisualConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GDPRAgreementFragment_MembersInjector implements MembersInjector<GDPRAgreementFragment> {
  private final Provider<VisualConfig> visualConfigProvider;

  public GDPRAgreementFragment_MembersInjector(Provider<VisualConfig> visualConfigProvider) {
    this.visualConfigProvider = visualConfigProvider;
  }

  public static MembersInjector<GDPRAgreementFragment> create(
      Provider<VisualConfig> visualConfigProvider) {
    return new GDPRAgreementFragment_MembersInjector(visualConfigProvider);
  }

  @Override
  public void injectMembers(GDPRAgreementFragment instance) {
    injectVisualConfig(instance, visualConfigProvider.get());
  }

  /**
   * Can be called on its own to set or replace the VisualConfig without going through a Provider.
   */
  public static void injectVisualConfig(GDPRAgreementFragment instance, VisualConfig visualConfig) {
    instance.visualConfig = visualConfig;
  }
}
