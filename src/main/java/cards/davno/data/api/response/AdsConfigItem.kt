/*
 * Ad settings Gson reads from the config response's "admobConfig" object: each placement pairs an
 * on/off flag with a unit id string.
 */
package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

class AdsConfigItem {
    @SerializedName("afterSendBanner")
    var afterSendBanner: Boolean = false

    @SerializedName("afterSendBannerId")
    var afterSendBannerId: String? = null

    @SerializedName("afterShowBanner")
    var afterShowBanner: Boolean = false

    @SerializedName("afterShowBannerId")
    var afterShowBannerId: String? = null

    /**
     * Gson matches keys case-sensitively, so these capitalized JSON names must match exactly or
     * the false and null defaults stay.
     */
    @SerializedName("ListBottomBanner")
    var listBottomBanner: Boolean = false

    @SerializedName("ListBottomBannerId")
    var listBottomBannerId: String? = null

    @SerializedName("CardBottomBanner")
    var cardBottomBanner: Boolean = false

    @SerializedName("CardBottomBannerId")
    var cardBottomBannerId: String? = null

    @SerializedName("adAppId")
    var adAppId: String? = null
}
