/*
 * Lists the view model types that the view-model subcomponent can fill with members from the app
 * graph. Each overload names one concrete view model type, because Dagger member injection works
 * on the exact declared class, so a new view model needs its own overload here.
 */
package cards.davno.di.component

import cards.davno.ui.gdpr.fragment.GDPRResultViewModel
import cards.davno.ui.main.MainViewModel
import cards.davno.ui.message.MessageViewModel
import cards.davno.ui.other_apps.OtherAppsViewModel
import cards.davno.ui.postcard_list.PostcardListViewModel
import cards.davno.ui.shop.ShopViewModel
import cards.davno.ui.single_postcard.SinglePostcardViewModel
import dagger.Subcomponent

@Subcomponent
interface CommonViewModelInjection {
    fun inject(gdprViewModel: GDPRResultViewModel)
    fun inject(mainViewModel: MainViewModel)
    fun inject(messageViewModel: MessageViewModel)
    fun inject(otherAppsViewModel: OtherAppsViewModel)
    fun inject(postcardListViewModel: PostcardListViewModel)
    fun inject(shopViewModel: ShopViewModel)
    fun inject(singlePostcardViewModel: SinglePostcardViewModel)
}
