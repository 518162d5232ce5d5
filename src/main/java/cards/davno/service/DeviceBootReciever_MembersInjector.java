/*
 * Gives a DeviceBootReciever its SharedPreferences after construction: the constructor keeps a
 * Provider, each injectMembers call asks it for a value, and the static setter writes that value
 * into the receiver's field.
 */
package cards.davno.service;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceBootReciever_MembersInjector implements MembersInjector<DeviceBootReciever> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DeviceBootReciever_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<DeviceBootReciever> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DeviceBootReciever_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DeviceBootReciever instance) {
    // Nothing is cached in this class, so each injection asks the provider again.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(DeviceBootReciever instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
