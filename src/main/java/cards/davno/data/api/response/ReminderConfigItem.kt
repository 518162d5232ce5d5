/*
 * Reminder settings from "reminderConfig"; a missing "showReminder" key leaves it false.
 */
package cards.davno.data.api.response

import com.google.gson.annotations.SerializedName

class ReminderConfigItem {
    @SerializedName("showReminder")
    var showReminder: Boolean = false

    @SerializedName("reminderText")
    var reminderText: String? = null
}
