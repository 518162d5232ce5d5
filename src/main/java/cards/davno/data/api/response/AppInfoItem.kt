/*
 * App metadata from the "appInfo" object; an absent "updated" key leaves 0, and absent strings
 * stay null.
 */
package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

class AppInfoItem {
    @SerializedName("celebrationName")
    var celebrationName: String? = null

    @SerializedName("updated")
    var updated: Long = 0

    @SerializedName("AppSignature")
    var appSignature: String? = null
}
