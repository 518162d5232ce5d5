/*
 * Optional shop-navigation hook; every method has a default body, so implementers override only
 * what they need.
 */
package cards.davno.ui.single_postcard.extension

import androidx.navigation.NavController
import cards.davno.ui.single_postcard.SinglePostcardFragment

interface ShopExtension {

    fun isOverrideShop() : Boolean {
        return false
    }

    fun navigateToShop(navController: NavController) {}

    fun navigateToShop(singlePostcardFragment: SinglePostcardFragment){}
}
