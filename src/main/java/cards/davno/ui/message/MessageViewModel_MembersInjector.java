/*
 * Fills the five dependency fields of a MessageViewModel from providers held since construction:
 * analytics, the app context, the postcard and config repositories, and the rate dialog
 * controller. The constructor and the static create factory take the providers in the same order.
 * injectMembers asks each provider for a value once per call and writes it into the matching
 * field. Each static inject method performs one of these assignments, so a caller can set a single
 * field without touching the others.
 */
package cards.davno.ui.message;

import android.content.Context;

import cards.davno.controller.RateDialogController;
import cards.davno.data.Analytics;
import cards.davno.data.repository.ConfigRepository;
import cards.davno.data.repository.PostcardRepository;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MessageViewModel_MembersInjector implements MembersInjector<MessageViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<RateDialogController> rateDialogControllerProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs, so a provider
   * that fails does so at injection time, not here.
   */
  public MessageViewModel_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RateDialogController> rateDialogControllerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.rateDialogControllerProvider = rateDialogControllerProvider;
  }

  public static MembersInjector<MessageViewModel> create(Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RateDialogController> rateDialogControllerProvider) {
    return new MessageViewModel_MembersInjector(analyticsProvider, contextProvider, postcardRepositoryProvider, configRepositoryProvider, rateDialogControllerProvider);
  }

  @Override
  public void injectMembers(MessageViewModel instance) {
    // Fields are set in the order below; if a provider throws, the fields after it stay unset,
    // so the view model should not be used until this returns.
    injectAnalytics(instance, analyticsProvider.get());
    injectContext(instance, contextProvider.get());
    injectPostcardRepository(instance, postcardRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectRateDialogController(instance, rateDialogControllerProvider.get());
  }

  public static void injectAnalytics(MessageViewModel instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The qualifier marks this slot as taking the Context bound under the name AppContext. The
   * assignment itself accepts whatever Context is passed and does not check which one it is.
   */
  @Named("AppContext")
  public static void injectContext(MessageViewModel instance, Context context) {
    instance.context = context;
  }

  public static void injectPostcardRepository(MessageViewModel instance,
      PostcardRepository postcardRepository) {
    instance.postcardRepository = postcardRepository;
  }

  public static void injectConfigRepository(MessageViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectRateDialogController(MessageViewModel instance,
      RateDialogController rateDialogController) {
    instance.rateDialogController = rateDialogController;
  }
}
