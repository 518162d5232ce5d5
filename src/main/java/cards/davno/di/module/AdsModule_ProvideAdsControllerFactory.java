/*
 * Dagger factory that supplies an AdsController by calling provideAdsController on the stored
 * AdsModule each time get runs. A null result throws NullPointerException with the given message.
 */
package cards.davno.di.module;

import cards.davno.controller.AdsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsModule_ProvideAdsControllerFactory implements Factory<AdsController> {
  private final AdsModule module;

  public AdsModule_ProvideAdsControllerFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public AdsController get() {
    return provideAdsController(module);
  }

  public static AdsModule_ProvideAdsControllerFactory create(AdsModule module) {
    return new AdsModule_ProvideAdsControllerFactory(module);
  }

  /**
   * The static form lets callers run the same null check without a factory instance.
   */
  public static AdsController provideAdsController(AdsModule instance) {
    return Preconditions.checkNotNull(instance.provideAdsController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
