/*
 * Top-level shape of the configuration download, which Gson fills from one JSON object and which
 * nests the card list, app info, ad, menu, text, reminder and sticker items. Every field is
 * nullable, so a missing section comes back as null rather than as an empty object or array.
 */
package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

class DownloadConfigsResponse {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("greetingCards")
    var greetingCards: Array<GreetingCardItem>? = null

    @SerializedName("appInfo")
    var appInfo: AppInfoItem? = null

    @SerializedName("otherApps")
    var otherApps: Array<OtherAppItem>? = null

    @SerializedName("admobConfig")
    var adsConfig: AdsConfigItem? = null

    @SerializedName("user_ip")
    var userIP: String? = null

    /**
     * A nullable Boolean keeps an absent key (null) apart from an explicit false.
     */
    @SerializedName("is_covered_gdpr")
    var isCoveredGDPR: Boolean? = null

    @SerializedName("visualAttributes")
    var visualAttributes: VisualAttributesItem? = null

    @SerializedName("user_country_code")
    var userCountryCode: String? = null

    /**
     * Gson reads the "tags" object into a map with string keys and string values.
     */
    @SerializedName("tags")
    var tagsMap: Map<String, String>? = null

    @SerializedName("appMenu")
    var appMenu: AppMenuItem? = null

    @SerializedName("appText")
    var appText: AppTextItem? = null

    @SerializedName("appodealId")
    var appodealId: String? = null

    @SerializedName("analyticsId")
    var analyticsId: String? = null

    @SerializedName("reminderConfig")
    var reminderConfig: ReminderConfigItem? = null

    @SerializedName("stickers")
    var stickers: StickersItem? = null
}
