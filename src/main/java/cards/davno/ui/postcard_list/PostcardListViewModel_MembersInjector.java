/*
 * Hands a PostcardListViewModel its postcard repository, premium controller and GDPR controller,
 * each drawn from its own provider. The providers are kept from construction. injectMembers calls
 * get on each in turn and assigns the result to the matching field through the static inject
 * methods, which can also be called separately to set one dependency.
 */
package cards.davno.ui.postcard_list;

import cards.davno.controller.GDPRController;
import cards.davno.controller.PremiumController;
import cards.davno.data.repository.PostcardRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostcardListViewModel_MembersInjector implements MembersInjector<PostcardListViewModel> {
  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<PremiumController> premiumControllerProvider;

  private final Provider<GDPRController> gdprControllerProvider;

  /**
   * The three parameters are distinct Provider types, so passing them in the wrong order here or
   * in create fails to compile instead of wiring the wrong dependency.
   */
  public PostcardListViewModel_MembersInjector(
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<GDPRController> gdprControllerProvider) {
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.premiumControllerProvider = premiumControllerProvider;
    this.gdprControllerProvider = gdprControllerProvider;
  }

  public static MembersInjector<PostcardListViewModel> create(
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<GDPRController> gdprControllerProvider) {
    return new PostcardListViewModel_MembersInjector(postcardRepositoryProvider, premiumControllerProvider, gdprControllerProvider);
  }

  @Override
  public void injectMembers(PostcardListViewModel instance) {
    // The three assignments do not depend on one another. Order matters only because an exception
    // from an earlier provider leaves the later fields unset.
    injectPostcardRepository(instance, postcardRepositoryProvider.get());
    injectPremiumController(instance, premiumControllerProvider.get());
    injectGdprController(instance, gdprControllerProvider.get());
  }

  public static void injectPostcardRepository(PostcardListViewModel instance,
      PostcardRepository postcardRepository) {
    instance.postcardRepository = postcardRepository;
  }

  public static void injectPremiumController(PostcardListViewModel instance,
      PremiumController premiumController) {
    instance.premiumController = premiumController;
  }

  public static void injectGdprController(PostcardListViewModel instance,
      GDPRController gdprController) {
    instance.gdprController = gdprController;
  }
}
