/*
 * Provides each screen's view model by asking a ViewModelProvider tied to the owning activity or
 * fragment, so a view model survives configuration changes and repeated requests for the same
 * owner return the same instance. When none exists yet, ProviderFactory builds it by reflection,
 * passing the ViewModelInjection subcomponent to the view model's constructor. The providers are
 * unscoped: Dagger calls them on each request, and the caching lives in the owner's ViewModelStore
 * instead.
 */
package cards.davno.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cards.davno.di.component.ViewModelInjection
import cards.davno.ui.gdpr.fragment.GDPRResultFragment
import cards.davno.ui.gdpr.fragment.GDPRResultViewModel
import cards.davno.ui.main.MainActivity
import cards.davno.ui.main.MainViewModel
import cards.davno.ui.message.MessageFragment
import cards.davno.ui.message.MessageViewModel
import cards.davno.ui.other_apps.OtherAppsFragment
import cards.davno.ui.other_apps.OtherAppsViewModel
import cards.davno.ui.postcard_list.PostcardListFragment
import cards.davno.ui.postcard_list.PostcardListViewModel
import cards.davno.ui.shop.ShopFragment
import cards.davno.ui.shop.ShopViewModel
import cards.davno.ui.single_postcard.SinglePostcardFragment
import cards.davno.ui.single_postcard.SinglePostcardViewModel
import dagger.Module
import dagger.Provides
import java.lang.reflect.InvocationTargetException

@Module
open class CommonViewModelModule {

    /**
     * The activity must already be bound in the graph making the request; a new ProviderFactory is
     * made on each call but is only used when the store holds no MainViewModel yet.
     */
    @Provides
    fun provideMainViewModel(activity: MainActivity, component: ViewModelInjection)
            = ViewModelProvider(activity, ProviderFactory(component)).get(MainViewModel::class.java);

    @Provides
    fun providePostcardListViewModel(fragment: PostcardListFragment, component: ViewModelInjection)
            = ViewModelProvider(fragment, ProviderFactory(component)).get(PostcardListViewModel::class.java);

    @Provides
    fun provideOtherAppsViewModel(fragment: OtherAppsFragment, component: ViewModelInjection)
            = ViewModelProvider(fragment, ProviderFactory(component)).get(OtherAppsViewModel::class.java);

    @Provides
    fun provideMessageViewModel(fragment: MessageFragment, component: ViewModelInjection)
            = ViewModelProvider(fragment, ProviderFactory(component)).get(MessageViewModel::class.java);

    @Provides
    fun provideShopViewModel(fragment: ShopFragment, component: ViewModelInjection)
            = ViewModelProvider(fragment, ProviderFactory(component)).get(ShopViewModel::class.java);

    @Provides
    fun provideSinglePostcardViewModel(fragment: SinglePostcardFragment, component: ViewModelInjection)
            = ViewModelProvider(fragment, ProviderFactory(component)).get(SinglePostcardViewModel::class.java);

    @Provides
    fun provideGDPRResultViewModel(fragment: GDPRResultFragment, component: ViewModelInjection)
            = ViewModelProvider(fragment, ProviderFactory(component)).get(GDPRResultViewModel::class.java);

    // Creates view models through their constructor taking the ViewModelInjection
    protected class ProviderFactory(private val injection: ViewModelInjection) : ViewModelProvider.Factory {
        /**
         * Requires a public constructor taking exactly one ViewModelInjection; a view model
         * without one raises NoSuchMethodException, rethrown as RuntimeException, so the app fails
         * on the first request for that model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            try {
                val constructor = modelClass.getConstructor(ViewModelInjection::class.java);
                return constructor.newInstance(injection);
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e);
            } catch (e: IllegalAccessException) {
                e.printStackTrace();
                throw RuntimeException(e);
            } catch (e: InstantiationException) {
                e.printStackTrace();
                throw RuntimeException(e);
            } catch (e: InvocationTargetException) {
                // Reached when the view model's constructor itself throws; the original exception
                // is wrapped inside e.
                e.printStackTrace();
                throw RuntimeException(e);
            }
        }
    }


}
