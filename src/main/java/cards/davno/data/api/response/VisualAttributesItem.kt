/*
 * Styling values from "visualAttributes", both kept as strings and exposed to Java as public
 * fields.
 */
package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

class VisualAttributesItem {
    @JvmField
    @SerializedName("actionBarColor")
    var actionBarColor: String? = null

    @JvmField
    @SerializedName("padding")
    var padding: String? = null
}
