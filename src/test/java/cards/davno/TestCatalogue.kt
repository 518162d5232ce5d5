package cards.davno

import cards.davno.data.api.ServerApi
import cards.davno.data.api.request.DownloadConfigsRequest
import cards.davno.data.api.response.DownloadConfigsResponse
import com.google.gson.Gson
import java.io.File

/**
 * The config-server replacement's catalogue, read as the app reads the server's answer.
 */
object TestCatalogue {
    val json: String
        get() = File("stubs/config-server/data/cards.davno.newyear/ru.json").readText()
            .replace("{base}", "http://localhost:1")

    fun response(): DownloadConfigsResponse = Gson().fromJson(json, DownloadConfigsResponse::class.java)

    /** A server API for tests that must not reach the network. */
    val offlineApi = object : ServerApi {
        override fun downloadConfigs(request: DownloadConfigsRequest) = throw AssertionError("no network call expected")
    }
}
