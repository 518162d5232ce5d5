/*
 * Dagger factory that yields a GDPRController, which the AdsModule builds from a MainRepository
 * and SharedPreferences. Both providers are kept unresolved until get runs. The values are then
 * passed, with the module, to the static provideGDPRController, which throws NullPointerException
 * if the module returns null.
 */
package cards.davno.di.module;

import android.content.SharedPreferences;

import cards.davno.controller.GDPRController;
import cards.davno.data.repository.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideGDPRControllerFactory implements Factory<GDPRController> {
  private final AdsModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AdsModule_ProvideGDPRControllerFactory(AdsModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each call asks both providers again. Whether the same instances come back depends on their
   * scopes, not on this factory.
   */
  @Override
  public GDPRController get() {
    return provideGDPRController(module, mainRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static AdsModule_ProvideGDPRControllerFactory create(AdsModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AdsModule_ProvideGDPRControllerFactory(module, mainRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Can be called directly when the repository and preferences are already at hand.
   */
  public static GDPRController provideGDPRController(AdsModule instance,
      MainRepository mainRepository, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideGDPRController(mainRepository, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
