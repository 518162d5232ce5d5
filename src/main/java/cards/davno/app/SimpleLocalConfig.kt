/*
 * Base LocalConfig where billing and the disable-ads popup both follow hasStore, and no Appodeal
 * networks are disabled.
 */
package cards.davno.app

import cards.davno.domain.contract.LocalConfig

abstract class SimpleLocalConfig : LocalConfig {
    override fun hasBilling(): Boolean = hasStore()

    override fun needDisableAdsPopup(): Boolean = hasStore()

    override fun getAppodealNetworksForDisabling(): List<String> = emptyList()
}
