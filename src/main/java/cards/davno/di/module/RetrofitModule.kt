package cards.davno.di.module

import cards.davno.data.api.ServerApi
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RetrofitModule {

    /**
     * Not scoped: each request gets a fresh builder with 60 s connect, write and read timeouts.
     */
    @Provides
    fun provideClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
    }

    /**
     * Built once; the client built here carries the timeouts, and Rx call adapters let ServerApi
     * methods return RxJava 2 types. The system property SERVER_URL_PROPERTY, when set, replaces
     * the server's address.
     */
    @Provides
    @Singleton
    fun provideServerApi(clientBuilder: OkHttpClient.Builder) = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(System.getProperty(SERVER_URL_PROPERTY, "https://postcards-api.example/"))
        .client(clientBuilder.build())
        .build().create(ServerApi::class.java)

    companion object {
        const val SERVER_URL_PROPERTY = "cards.davno.serverUrl"
    }
}
