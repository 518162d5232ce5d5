/*
 * Hands an existing GDPRResultViewModel its GDPRController: the constructor keeps a Provider, and
 * each injectMembers call takes one value from it and writes it into the view model through the
 * static setter.
 */
package cards.davno.ui.gdpr.fragment;

import cards.davno.controller.GDPRController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GDPRResultViewModel_MembersInjector implements MembersInjector<GDPRResultViewModel> {
  private final Provider<GDPRController> gdprControllerProvider;

  public GDPRResultViewModel_MembersInjector(Provider<GDPRController> gdprControllerProvider) {
    this.gdprControllerProvider = gdprControllerProvider;
  }

  public static MembersInjector<GDPRResultViewModel> create(
      Provider<GDPRController> gdprControllerProvider) {
    return new GDPRResultViewModel_MembersInjector(gdprControllerProvider);
  }

  @Override
  public void injectMembers(GDPRResultViewModel instance) {
    injectGdprController(instance, gdprControllerProvider.get());
  }

  public static void injectGdprController(GDPRResultViewModel instance,
      GDPRController gdprController) {
    // The field is set by direct assignment, so it must be visible from this package.
    instance.gdprController = gdprController;
  }
}
