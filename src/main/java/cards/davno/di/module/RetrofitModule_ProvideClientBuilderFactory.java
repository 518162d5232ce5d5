/*
 * Supplies an OkHttpClient.Builder from RetrofitModule.provideClientBuilder, which takes no
 * inputs, so this factory needs only the module instance. The builder is the type
 * RetrofitModule_ProvideServerApiFactory requests through its provider.
 */
package cards.davno.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideClientBuilderFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideClientBuilder(module);
  }

  public static RetrofitModule_ProvideClientBuilderFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder provideClientBuilder(RetrofitModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
