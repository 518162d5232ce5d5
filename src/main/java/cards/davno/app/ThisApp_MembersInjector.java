/*
 * Fills ThisApp's androidInjector field from a provider. create and the constructor only keep the
 * provider, and injectMembers takes one injector from it and hands it to the static writer.
 */
package cards.davno.app;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ThisApp: writes the dispatching injector that activities,
 * fragments and receivers are injected through.
 */
public final class ThisApp_MembersInjector implements MembersInjector<ThisApp> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ThisApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ThisApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ThisApp_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(ThisApp instance) {
    // The provider is asked again on every call, not once at construction.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(ThisApp instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Writes the field directly, so ThisApp must keep it visible to this package; a null injector
    // is stored as given.
    instance.androidInjector = androidInjector;
  }
}
