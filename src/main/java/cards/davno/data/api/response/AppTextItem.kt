package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

class AppTextItem {
    @SerializedName("Copyright")
    var copyright: String? = null
}
