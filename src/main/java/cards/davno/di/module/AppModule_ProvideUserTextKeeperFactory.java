/*
 * Provides UserTextKeeper through AppModule.provideUserTextKeeper, which takes no arguments, so
 * only the module instance is held.
 */
package cards.davno.di.module;

import cards.davno.domain.model.UserTextKeeper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserTextKeeperFactory implements Factory<UserTextKeeper> {
  private final AppModule module;

  public AppModule_ProvideUserTextKeeperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserTextKeeper get() {
    return provideUserTextKeeper(module);
  }

  public static AppModule_ProvideUserTextKeeperFactory create(AppModule module) {
    return new AppModule_ProvideUserTextKeeperFactory(module);
  }

  public static UserTextKeeper provideUserTextKeeper(AppModule instance) {
    // Each get() reaches this check, which throws NullPointerException with the message if the
    // module hands back null instead of injecting it.
    return Preconditions.checkNotNull(
        instance.provideUserTextKeeper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
