/*
 * Supplies a BirthdayReminderController by calling ReminderModule with a SharedPreferences
 * instance drawn from its provider. The SharedPreferences is fetched on every get(), never at
 * construction, so the provider only runs when a controller is actually requested.
 */
package cards.davno.di.module;

import android.content.SharedPreferences;

import cards.davno.controller.BirthdayReminderController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReminderModule_ProvideReminderControllerFactory implements Factory<BirthdayReminderController> {
  private final ReminderModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ReminderModule_ProvideReminderControllerFactory(ReminderModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BirthdayReminderController get() {
    return provideReminderController(module, sharedPreferencesProvider.get());
  }

  public static ReminderModule_ProvideReminderControllerFactory create(ReminderModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ReminderModule_ProvideReminderControllerFactory(module, sharedPreferencesProvider);
  }

  public static BirthdayReminderController provideReminderController(ReminderModule instance,
      SharedPreferences sharedPreferences) {
    // A null from the module's provideReminderController becomes a NullPointerException carrying
    // this message, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideReminderController(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
