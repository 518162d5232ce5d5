package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * Gson model of where the user's text sits on the card, in pixels of the original image.
 */
class TextPosition {
    /**
     * A key missing from the JSON leaves 0 here.
     */
    @SerializedName("x")
    var x: Int = 0

    @SerializedName("y")
    var y: Int = 0
}
