/*
 * Builds the multipart part map for ServerApi.downloadConfigs: four text/plain fields keyed by
 * RequestParam names.
 */
package cards.davno.data.api.request

import cards.davno.data.api.request.RequestParam.API_VER
import cards.davno.data.api.request.RequestParam.APP
import cards.davno.data.api.request.RequestParam.LANG
import cards.davno.data.api.request.RequestParam.PASS
import okhttp3.MediaType
import okhttp3.RequestBody

class DownloadConfigsRequest(appId: String, lang: String, appPassword: String, apiVersion: String)
    : HashMap<String, RequestBody>(4) {

    init {
        put(APP, appId)
        put(LANG, lang)
        put(PASS, appPassword)
        put(API_VER, apiVersion)
    }

    /**
     * Wraps each string in a text/plain body; the inner call resolves to HashMap.put because its
     * value is a RequestBody.
     */
    private fun put(key: String, value: String) {
        put(key, RequestBody.create(MediaType.parse("text/plain"), value))
    }

}
