/*
 * Declares the app-wide Dagger singleton graph assembled from the listed modules. The builder
 * binds the ThisApp instance, so modules can request ThisApp directly, and application() must be
 * called before build(). inject fills ThisApp's fields, and viewModelComponent hands out the
 * subcomponent whose inject overloads fill the view models.
 */
package cards.davno.di.component

import cards.davno.app.ThisApp
import cards.davno.di.module.AdsModule
import cards.davno.di.module.AppInjectionModule
import cards.davno.di.module.AppModule
import cards.davno.di.module.RateAppModule
import cards.davno.di.module.ReminderModule
import cards.davno.di.module.RepositoryModule
import cards.davno.di.module.RetrofitModule
import cards.davno.di.module.TextOverlayModule
import cards.davno.di.module.ViewModelModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidInjectionModule::class,
    AppInjectionModule::class,
    AppModule::class,
    RetrofitModule::class,
    RepositoryModule::class,
    AdsModule::class,
    TextOverlayModule::class,
    ViewModelModule::class,
    RateAppModule::class,
    ReminderModule::class])
interface AppComponent {

    fun inject(app: ThisApp)

    fun viewModelComponent(): ViewModelInjection

    @Component.Builder
    interface Builder {

        @BindsInstance

        fun application(app: ThisApp): Builder

        fun build(): AppComponent
    }

}
