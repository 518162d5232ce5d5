/*
 * Sets this build's configuration on top of SimpleLocalConfig: with no store, billing and the
 * disable-ads popup are off, while one-time purchases, the ads scheme and rating requests are on.
 */
package cards.davno.app

class AppLocalConfig : SimpleLocalConfig() {

    override fun hasStore(): Boolean = false

    override fun hasOneTimePurchases(): Boolean = true
    override fun isAdsSchemeEnabled(): Boolean = true

    override fun getAppodealNetworksForDisabling(): List<String> = listOf("vungle")
    override fun hasBirthdayContactsReminder(): Boolean = false
    override fun getSkuList(): List<String> = listOf(
        "ny_postcard"
    )

    override fun getLanguage(): String = "ru"
    override fun needAppRated(): Boolean = true
}
