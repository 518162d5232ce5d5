/*
 * Holds ad settings: two nullable IDs for the ad SDKs, an on/off switch for each of four banner
 * placements, and a nullable unit ID per placement.
 */
package cards.davno.domain.model

data class AdsConfig(
    val appodealId: String?,
    val adAppId: String?,
    val isListBottomBannerEnabled: Boolean,
    val isCardBottomBannerEnabled: Boolean,
    val isOnOpenMessageScreenBannerEnabled: Boolean,
    val isAfterSendPostcardBannerEnabled: Boolean,
    val listBottomBannerId: String?,
    val cardBottomBannerId: String?,
    val onOpenMessageScreenBannerId: String?,
    val afterSendPostcardBannerId: String?,
) {
    companion object {
        /**
         * Returns a config with every placement disabled and every ID null; each call builds a new
         * instance, and all of them are equal by data-class equality.
         */
        fun empty() = AdsConfig(
            appodealId = null,
            adAppId = null,
            isListBottomBannerEnabled = false,
            isCardBottomBannerEnabled = false,
            isOnOpenMessageScreenBannerEnabled = false,
            isAfterSendPostcardBannerEnabled = false,
            listBottomBannerId = null,
            cardBottomBannerId = null,
            onOpenMessageScreenBannerId = null,
            afterSendPostcardBannerId = null,
        )
    }
}
