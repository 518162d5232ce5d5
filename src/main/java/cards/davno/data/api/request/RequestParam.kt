/*
 * Multipart field names that DownloadConfigsRequest uses as part keys.
 */
package cards.davno.data.api.request

object RequestParam {

    internal const val APP = "app"
    internal const val LANG = "lang"
    internal const val PASS = "p"
    internal const val API_VER = "api"
}
