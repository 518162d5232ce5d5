/*
 * One entry of the "otherApps" array: display name, link and image URI, each nullable.
 */
package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

class OtherAppItem {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("link")
    var link: String? = null

    @SerializedName("imgURI")
    var imgURI: String? = null
}
