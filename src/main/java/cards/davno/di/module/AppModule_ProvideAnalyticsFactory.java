/*
 * Provides Analytics by resolving a Context from contextProvider and passing it to
 * AppModule.provideAnalytics. get() does this on each call and relies on the static
 * provideAnalytics, which callers that already hold a Context can also use.
 */
package cards.davno.di.module;

import android.content.Context;

import cards.davno.data.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(module, contextProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, contextProvider);
  }

  public static Analytics provideAnalytics(AppModule instance, Context context) {
    // A null from the module method fails here with NullPointerException and this message rather
    // than reaching an injection site.
    return Preconditions.checkNotNull(
        instance.provideAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
