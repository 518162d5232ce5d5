/*
 * Holds the "animatedIcon" string from the "stickers" object, or null.
 */
package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

class StickersItem {
    @SerializedName("animatedIcon")
    var animatedIcon: String? = null
}
