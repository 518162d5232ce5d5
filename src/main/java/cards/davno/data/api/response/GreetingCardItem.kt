/*
 * One card from the "greetingCards" array: id, image and preview URIs, premium flag, text styling
 * and optional sticker. @JvmField properties become public fields that Java code reads without
 * getters.
 */
package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

class GreetingCardItem {
    @JvmField
    @SerializedName("id")
    var id: Int = 0

    /**
     * The element type is a nullable Int, so null entries in the JSON array are kept as null.
     */
    @SerializedName("tags")
    var tags: Array<Int?>? = null

    @JvmField
    @SerializedName("name")
    var name: String? = null

    @SerializedName("Color")
    var color: String? = null

    @SerializedName("Font")
    var font: String? = null

    @SerializedName("Position")
    var textPosition: TextPosition? = null

    @JvmField
    @SerializedName("imgURI")
    var imgURI: String? = null

    @JvmField
    @SerializedName("prevURI")
    var prevURI: String? = null

    @JvmField
    @SerializedName("IsPremium")
    var isPremium: Boolean = false

    @SerializedName("ProductId")
    var productId: String? = null

    @JvmField
    @SerializedName("IsAnimated")
    var isAnimated: String? = null

    @SerializedName("Size")
    var size: Int? = null

    @SerializedName("Sticker")
    var sticker: String? = null
}
