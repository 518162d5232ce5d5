/*
 * Acts as the application class: it sets up process-wide services and hosts Dagger's Android
 * injector. Multidex is installed in attachBaseContext, before onCreate runs. onCreate then
 * prepares AppToast, drops undelivered RxJava errors, starts Firebase and Crashlytics, builds the
 * AppComponent and injects androidInjector from it. The view-model component is created from that
 * AppComponent on first request and then reused.
 */
package cards.davno.app

import android.content.Context

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import cards.davno.di.component.AppComponent
import cards.davno.di.component.DaggerAppComponent
import cards.davno.di.component.ViewModelInjection

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins

import javax.inject.Inject

class ThisApp : MultiDexApplication(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    private lateinit var appComponent: AppComponent
    private var viewModelInjection: ViewModelInjection? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        AppToast.init(this)
        // Every RxJava error that reaches the global handler is discarded silently.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer())
        // Before the first Firebase use: on a device FirebaseInitProvider has usually done it
        // already, then this returns the same app.
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Setup Dagger
        appComponent = DaggerAppComponent.builder()
            .application(this)
            .build()
        // Must follow build: androidInjector is lateinit, so androidInjector() throws until this
        // line has run.
        appComponent.inject(this)
    }

    /**
     * Works only after onCreate, since appComponent is lateinit.
     */
    fun getViewModelInjection(): ViewModelInjection {
        if (viewModelInjection == null) viewModelInjection = appComponent.viewModelComponent()
        return viewModelInjection!!
    }
}
