/*
 * Supplies the ServerApi by passing an OkHttpClient.Builder from clientBuilderProvider to
 * RetrofitModule.provideServerApi. The builder is requested anew on each get(), and this class
 * keeps no ServerApi of its own, so repeated get() calls repeat the module call.
 */
package cards.davno.di.module;

import cards.davno.data.api.ServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideServerApiFactory implements Factory<ServerApi> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  public RetrofitModule_ProvideServerApiFactory(RetrofitModule module,
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    this.module = module;
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public ServerApi get() {
    return provideServerApi(module, clientBuilderProvider.get());
  }

  public static RetrofitModule_ProvideServerApiFactory create(RetrofitModule module,
      Provider<OkHttpClient.Builder> clientBuilderProvider) {
    return new RetrofitModule_ProvideServerApiFactory(module, clientBuilderProvider);
  }

  public static ServerApi provideServerApi(RetrofitModule instance, OkHttpClient.Builder clientBuilder) {
    // A null ServerApi from the module stops here with NullPointerException, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.provideServerApi(clientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
