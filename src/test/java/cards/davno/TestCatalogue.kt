package cards.davno

import cards.davno.data.api.ServerApi
import cards.davno.data.api.request.DownloadConfigsRequest
import cards.davno.data.api.response.DownloadConfigsResponse
import androidx.core.content.FileProvider
import com.google.gson.Gson
import java.nio.file.Path
import java.nio.file.Paths

/**
 * The config-server replacement's catalogue, read as the app reads the server's answer.
 */
object TestCatalogue {
    /** The replacement's data folder, as ConfigServer.start takes it. */
    val data: Path = Paths.get("stubs/config-server/data")

    /**
     * The {base} placeholders become full localhost URLs, so the response parses without the
     * replacement running.
     */
    val json: String
        get() = data.resolve("cards.davno.newyear/ru.json").toFile().readText()
            .replace("{base}", "http://localhost:1")

    fun response(): DownloadConfigsResponse = Gson().fromJson(json, DownloadConfigsResponse::class.java)

    /** A server API for tests that must not reach the network. */
    val offlineApi = object : ServerApi {
        // Any server call fails the test at once.
        override fun downloadConfigs(request: DownloadConfigsRequest) = throw AssertionError("no network call expected")
    }

    /**
     * FileProvider keeps its roots in a static cache, while every Robolectric test has its own
     * data folder: forget the roots of an earlier test.
     */
    fun forgetFileProviderRoots() {
        // This reaches a private field by reflection. If androidx renames it, this throws
        // NoSuchFieldException.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let {
            (it.get(null) as MutableMap<*, *>).clear()
        }
    }
}
