/*
 * Contract exposing settings as queries: boolean switches for store, ads, billing, purchases,
 * rating, popups and reminders, plus string lists and a language.
 */
package cards.davno.domain.contract

interface LocalConfig {

    fun hasStore(): Boolean

    fun isAdsSchemeEnabled(): Boolean

    fun hasBilling(): Boolean

    fun hasOneTimePurchases(): Boolean

    fun needAppRated(): Boolean

    fun needDisableAdsPopup(): Boolean

    fun hasBirthdayContactsReminder(): Boolean

    fun getAppodealNetworksForDisabling(): List<String>

    fun getSkuList(): List<String>

    fun getLanguage(): String

}
