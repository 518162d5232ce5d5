/*
 * Menu strings from "appMenu"; each stays null when its key is missing.
 */
package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

class AppMenuItem {
    @SerializedName("AllCards")
    var allCards: String? = null

    @SerializedName("Copyright")
    var copyright: String? = null
}
