/*
 * Fills ten fields of a MainViewModel that was built elsewhere, taking each value from its own
 * Provider. The constructor and create take the same ten providers in the same order and keep them
 * unchanged. injectMembers then calls each provider and hands the result to a matching static
 * setter, which writes straight into the view model's field. The static setters can also be called
 * one at a time to set a single field.
 */
package cards.davno.ui.main;

import android.content.Context;
import android.content.SharedPreferences;

import cards.davno.controller.AdsController;
import cards.davno.controller.BirthdayReminderController;
import cards.davno.controller.GDPRController;
import cards.davno.controller.PremiumController;
import cards.davno.controller.RateDialogController;
import cards.davno.data.Analytics;
import cards.davno.data.repository.MainRepository;
import cards.davno.domain.contract.LocalConfig;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  /**
   * There is one provider per injected field. All of them are final and set only in the
   * constructor, so an injector keeps the same sources for its whole life.
   */
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AdsController> adsControllerProvider;

  private final Provider<GDPRController> gdprControllerProvider;

  private final Provider<PremiumController> premiumControllerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalConfig> localConfigProvider;

  private final Provider<RateDialogController> rateDialogControllerProvider;

  private final Provider<BirthdayReminderController> birthdayReminderControllerProvider;

  /**
   * Each argument is stored as it is, with no null check, so a null provider only fails later,
   * when injectMembers calls get() on it.
   */
  public MainViewModel_MembersInjector(Provider<MainRepository> mainRepositoryProvider,
      Provider<Context> contextProvider, Provider<AdsController> adsControllerProvider,
      Provider<GDPRController> gdprControllerProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Analytics> analyticsProvider,
      Provider<LocalConfig> localConfigProvider,
      Provider<RateDialogController> rateDialogControllerProvider,
      Provider<BirthdayReminderController> birthdayReminderControllerProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.contextProvider = contextProvider;
    this.adsControllerProvider = adsControllerProvider;
    this.gdprControllerProvider = gdprControllerProvider;
    this.premiumControllerProvider = premiumControllerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.localConfigProvider = localConfigProvider;
    this.rateDialogControllerProvider = rateDialogControllerProvider;
    this.birthdayReminderControllerProvider = birthdayReminderControllerProvider;
  }

  /**
   * Takes its parameters in the same order as the constructor. Because all ten are different
   * Provider types, passing them in the wrong order is caught at compile time.
   */
  public static MembersInjector<MainViewModel> create(
      Provider<MainRepository> mainRepositoryProvider, Provider<Context> contextProvider,
      Provider<AdsController> adsControllerProvider,
      Provider<GDPRController> gdprControllerProvider,
      Provider<PremiumController> premiumControllerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Analytics> analyticsProvider,
      Provider<LocalConfig> localConfigProvider,
      Provider<RateDialogController> rateDialogControllerProvider,
      Provider<BirthdayReminderController> birthdayReminderControllerProvider) {
    return new MainViewModel_MembersInjector(mainRepositoryProvider, contextProvider, adsControllerProvider, gdprControllerProvider, premiumControllerProvider, sharedPreferencesProvider, analyticsProvider, localConfigProvider, rateDialogControllerProvider, birthdayReminderControllerProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // Every field is filled in one pass; each provider is called once per
    // injection, so unscoped bindings give this instance its own objects.
    injectMainRepository(instance, mainRepositoryProvider.get());
    // The Context goes in right after the repository, but no setter here reads another field, so
    // this order has no effect on the result.
    injectContext(instance, contextProvider.get());
    injectAdsController(instance, adsControllerProvider.get());
    injectGdprController(instance, gdprControllerProvider.get());
    injectPremiumController(instance, premiumControllerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLocalConfig(instance, localConfigProvider.get());
    injectRateDialogController(instance, rateDialogControllerProvider.get());
    // Once this returns, every one of the ten fields has been written by this call.
    injectBirthdayReminderController(instance, birthdayReminderControllerProvider.get());
  }

  public static void injectMainRepository(MainViewModel instance,
      MainRepository mainRepository) {
    // Plain field writes like this one do no checks and return nothing, so calling a setter again
    // simply replaces the earlier value.
    instance.mainRepository = mainRepository;
  }

  /**
   * The qualifier ties this setter to the Context bound under the name AppContext, so a Context
   * bound without that name is not the one written into the field.
   */
  @Named("AppContext")
  public static void injectContext(MainViewModel instance, Context context) {
    instance.context = context;
  }

  public static void injectAdsController(MainViewModel instance, AdsController adsController) {
    instance.adsController = adsController;
  }

  public static void injectGdprController(MainViewModel instance, GDPRController gdprController) {
    instance.gdprController = gdprController;
  }

  public static void injectPremiumController(MainViewModel instance,
      PremiumController premiumController) {
    instance.premiumController = premiumController;
  }

  public static void injectSharedPreferences(MainViewModel instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalytics(MainViewModel instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLocalConfig(MainViewModel instance, LocalConfig localConfig) {
    instance.localConfig = localConfig;
  }

  public static void injectRateDialogController(MainViewModel instance,
      RateDialogController rateDialogController) {
    instance.rateDialogController = rateDialogController;
  }

  public static void injectBirthdayReminderController(MainViewModel instance,
      BirthdayReminderController birthdayReminderController) {
    // Like the other setters, this needs the field to be non-private, since another class in the
    // same package writes it directly.
    instance.birthdayReminderController = birthdayReminderController;
  }
}
