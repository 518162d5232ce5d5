/*
 * Each test instance starts its own ConfigServer with TestCatalogue.data. Before each test, the
 * system property named by RetrofitModule.SERVER_URL_PROPERTY is set to that server's URL, and it
 * is cleared again afterwards. Every repository uses the "download" preferences and the same
 * CachedDataLoader storage, so a repository built later sees what an earlier one saved.
 */
package cards.davno.data.repository

import android.app.Application
import android.content.Context
import android.graphics.Color
import cards.davno.TestCatalogue
import cards.davno.app.AppLocalConfig
import cards.davno.di.module.RetrofitModule
import cards.davno.domain.contract.LocalConfig
import com.google.gson.Gson
import configserver.ConfigServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * The catalogue download end to end: RetrofitModule's ServerApi and MainRepository against the
 * config-server replacement on a free localhost port.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigDownloadTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port; the real port is read later from
     * server.address.port.
     */
    private val server = ConfigServer.start(0, TestCatalogue.data)

    @Before
    fun pointTheAppAtTheServer() {
        System.setProperty(RetrofitModule.SERVER_URL_PROPERTY, "http://localhost:${server.address.port}/")
    }

    @After
    fun stop() {
        server.stop(0)
        // Clearing the property keeps later tests in the same JVM from using the URL of a stopped
        // server.
        System.clearProperty(RetrofitModule.SERVER_URL_PROPERTY)
    }

    private fun repository(config: LocalConfig = AppLocalConfig()): MainRepository {
        // A new module is created on each call, so the API is built after @Before has set the
        // property.
        val api = RetrofitModule().let { it.provideServerApi(it.provideClientBuilder()) }
        return MainRepository(api, context.getSharedPreferences("download", Context.MODE_PRIVATE), context, config)
    }

    @Test
    fun downloadIsAppliedSavedAndReusedOffline() {
        val repository = repository()
        repository.checkForUpdates().blockingAwait()

        val postcards = repository.postcardsSubject.blockingFirst()
        assertEquals(6, postcards.size)
        // Image URLs are expected to be built on the server's own address and port.
        assertTrue(postcards[0].imageUrl.startsWith("http://localhost:${server.address.port}/images/"))
        assertEquals(listOf(1, 2, 3), repository.tagsSubject.blockingFirst().map { it.id })
        assertEquals(2, repository.otherAppsSubject.blockingFirst().size)
        assertTrue(repository.gdprCoveredSubject.blockingFirst())
        assertEquals(Color.parseColor("#C62828"), repository.visualConfig.actionBarColor)
        assertTrue(repository.hasCachedData)

        // With the server stopped, a new repository must rebuild titles and tags from the saved
        // download alone.
        server.stop(0)
        val offline = repository()
        assertTrue(offline.hasCachedData)
        assertEquals(postcards.map { it.title }, offline.postcardsSubject.blockingFirst().map { it.title })
        assertEquals(listOf(1, 2, 3), offline.tags.map { it.id })
    }

    @Test
    fun languageWithoutDataEndsInTheErrorPathAndKeepsTheCache() {
        repository().checkForUpdates().blockingAwait()
        // The cache is snapshotted as JSON here so it can be compared after the failed download.
        val cached = Gson().toJson(CachedDataLoader(context).load())
        // Delegation keeps every AppLocalConfig value except the language.
        val english = object : LocalConfig by AppLocalConfig() {
            override fun getLanguage() = "en"
        }

        // On a Completable, blockingGet returns the error instead of throwing, and returns null on
        // success.
        val error = repository(english).checkForUpdates().blockingGet()

        // The server answers 404 for a language it has no data for, and the cache must stay
        // byte-for-byte the same.
        assertEquals(404, (error as HttpException).code())
        assertEquals(cached, Gson().toJson(CachedDataLoader(context).load()))
    }
}
