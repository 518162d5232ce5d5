/*
 * Holds the server base address, endpoint addresses, API version and app password string used when
 * building requests.
 */
package cards.davno.data.api

internal object NetworkHelper {

    const val BASE_URL = "https://cards.example/"
    const val serverUpdateConfigs = "https://cards.example/cards/Update"
    const val serverAddReminder = "https://cards.example/stat/AddReminder"
    const val serverUpdateToken = "https://cards.example/stat/UpdateToken"

    const val apiVersion = "2"
    const val appPassword = "APP_PASSWORD_PLACEHOLDER"
}
