/*
 * Dagger members injector that fills ten fields of a SinglePostcardViewModel, from the overlay
 * maker and analytics through controllers, repository, user text store and local config. Providers
 * are stored at construction and read only inside injectMembers, one get() per field. Each result
 * goes to a static setter that assigns the field directly. Callers can use those setters alone to
 * place chosen values, for example in tests.
 */
package cards.davno.ui.single_postcard;

import android.content.Context;

import cards.davno.controller.AdsController;
import cards.davno.controller.BirthdayReminderController;
import cards.davno.controller.PremiumController;
import cards.davno.controller.RateDialogController;
import cards.davno.data.Analytics;
import cards.davno.data.repository.PostcardRepository;
import cards.davno.domain.contract.LocalConfig;
import cards.davno.domain.gif_maker.TextOverlayMaker;
import cards.davno.domain.model.UserTextKeeper;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Each field holds the provider for the view model member of the matching name. The providers are
 * never reassigned once the constructor sets them.
 */
public final class SinglePostcardViewModel_MembersInjector implements MembersInjector<SinglePostcardViewModel> {
  private final Provider<TextOverlayMaker> textOverlayMakerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<PremiumController> premiumControllerProvider;

  private final Provider<AdsController> adsControllerProvider;

  private final Provider<RateDialogController> rateDialogControllerProvider;

  private final Provider<BirthdayReminderController> birthdayReminderControllerProvider;

  private final Provider<UserTextKeeper> userTextKeeperProvider;

  private final Provider<LocalConfig> localConfigProvider;

  /**
   * The constructor takes the providers in the same order as the fields and stores them without
   * calling get(). This means no dependency is created until injection.
   */
  public SinglePostcardViewModel_MembersInjector(Provider<TextOverlayMaker> textOverlayMakerProvider,
      Provider<Analytics> analyticsProvider, Provider<Context> contextProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<AdsController> adsControllerProvider,
      Provider<RateDialogController> rateDialogControllerProvider,
      Provider<BirthdayReminderController> birthdayReminderControllerProvider,
      Provider<UserTextKeeper> userTextKeeperProvider,
      Provider<LocalConfig> localConfigProvider) {
    this.textOverlayMakerProvider = textOverlayMakerProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.premiumControllerProvider = premiumControllerProvider;
    this.adsControllerProvider = adsControllerProvider;
    this.rateDialogControllerProvider = rateDialogControllerProvider;
    this.birthdayReminderControllerProvider = birthdayReminderControllerProvider;
    this.userTextKeeperProvider = userTextKeeperProvider;
    this.localConfigProvider = localConfigProvider;
  }

  public static MembersInjector<SinglePostcardViewModel> create(
      Provider<TextOverlayMaker> textOverlayMakerProvider, Provider<Analytics> analyticsProvider,
      Provider<Context> contextProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<AdsController> adsControllerProvider,
      Provider<RateDialogController> rateDialogControllerProvider,
      Provider<BirthdayReminderController> birthdayReminderControllerProvider,
      Provider<UserTextKeeper> userTextKeeperProvider,
      Provider<LocalConfig> localConfigProvider) {
    // Passes the arguments straight through, so the argument order here must match the
    // constructor's parameter order.
    return new SinglePostcardViewModel_MembersInjector(textOverlayMakerProvider, analyticsProvider, contextProvider, postcardRepositoryProvider, premiumControllerProvider, adsControllerProvider, rateDialogControllerProvider, birthdayReminderControllerProvider, userTextKeeperProvider, localConfigProvider);
  }

  @Override
  public void injectMembers(SinglePostcardViewModel instance) {
    // The ten lookups run top to bottom. If any provider throws, the assignments already made stay
    // in place and the remaining fields stay null, so the view model is left partly filled.
    injectTextOverlayMaker(instance, textOverlayMakerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectContext(instance, contextProvider.get());
    injectPostcardRepository(instance, postcardRepositoryProvider.get());
    injectPremiumController(instance, premiumControllerProvider.get());
    injectAdsController(instance, adsControllerProvider.get());
    injectRateDialogController(instance, rateDialogControllerProvider.get());
    injectBirthdayReminderController(instance, birthdayReminderControllerProvider.get());
    injectUserTextKeeper(instance, userTextKeeperProvider.get());
    injectLocalConfig(instance, localConfigProvider.get());
  }

  public static void injectTextOverlayMaker(SinglePostcardViewModel instance,
      TextOverlayMaker textOverlayMaker) {
    // Plain field assignment. The view model's fields must therefore be non-private and in this
    // package.
    instance.textOverlayMaker = textOverlayMaker;
  }

  public static void injectAnalytics(SinglePostcardViewModel instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The qualifier records that the field takes the Context bound under the name AppContext. This
   * method itself does no lookup and stores whatever Context it is given.
   */
  @Named("AppContext")
  public static void injectContext(SinglePostcardViewModel instance, Context context) {
    // injectMembers passes it the value from contextProvider, so the qualified binding has to be
    // chosen where that provider is built.
    instance.context = context;
  }

  public static void injectPostcardRepository(SinglePostcardViewModel instance,
      PostcardRepository postcardRepository) {
    instance.postcardRepository = postcardRepository;
  }

  public static void injectPremiumController(SinglePostcardViewModel instance,
      PremiumController premiumController) {
    instance.premiumController = premiumController;
  }

  public static void injectAdsController(SinglePostcardViewModel instance,
      AdsController adsController) {
    instance.adsController = adsController;
  }

  public static void injectRateDialogController(SinglePostcardViewModel instance,
      RateDialogController rateDialogController) {
    instance.rateDialogController = rateDialogController;
  }

  public static void injectBirthdayReminderController(SinglePostcardViewModel instance,
      BirthdayReminderController birthdayReminderController) {
    instance.birthdayReminderController = birthdayReminderController;
  }

  public static void injectUserTextKeeper(SinglePostcardViewModel instance,
      UserTextKeeper userTextKeeper) {
    instance.userTextKeeper = userTextKeeper;
  }

  public static void injectLocalConfig(SinglePostcardViewModel instance, LocalConfig localConfig) {
    // Last of the ten setters. Like the others, it overwrites any value already in the field.
    instance.localConfig = localConfig;
  }
}
