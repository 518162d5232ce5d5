/*
 * Builds MainRepository on TestCatalogue.offlineApi and the "test" preferences, after placing data
 * with CachedDataLoader. The repository is expected to apply that cache in its constructor, so
 * every check runs right after construction with no download. The tests cover a full saved
 * response, no saved response, and a response with every section missing.
 */
package cards.davno.data.repository

import android.app.Application
import android.content.Context
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import cards.davno.TestCatalogue
import cards.davno.app.AppLocalConfig
import cards.davno.data.api.response.DownloadConfigsResponse
import cards.davno.domain.model.AdsConfig
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun repository() = MainRepository(
        TestCatalogue.offlineApi, context.getSharedPreferences("test", Context.MODE_PRIVATE), context, AppLocalConfig()
    )

    @Test
    fun cachedResponseIsAppliedAtConstruction() {
        // Saved before construction, because the cache is read when the repository is built.
        CachedDataLoader(context).save(TestCatalogue.response())

        val repository = repository()

        assertTrue(repository.hasCachedData)
        val postcards = repository.postcardsSubject.blockingFirst()
        assertEquals(listOf(1, 2, 3, 4, 5, 6), postcards.map { it.id })
        assertEquals("Дед Мороз", postcards[1].title)
        assertTrue(postcards[3].isPremium)
        assertTrue(postcards[4].isAnimated && postcards[4].isGif)
        // The icon URL is built on the catalogue's localhost:1 base.
        assertEquals("http://localhost:1/images/animated_icon.png", postcards[0].animatedIconUrl)
        // tag 4 is on no card, so it is dropped
        assertEquals(listOf(1, 2, 3), repository.tagsSubject.blockingFirst().map { it.id })
        assertEquals(listOf(1, 2, 3), repository.tags.map { it.id })
        assertEquals(Color.parseColor("#C62828"), repository.visualConfig.actionBarColor)
        assertEquals(Color.parseColor("#C62828"), repository.visualConfigObservable.blockingFirst().actionBarColor)
        assertTrue(repository.gdprCoveredSubject.blockingFirst())
        assertEquals("stub-appodeal-app-key", repository.adsConfig!!.appodealId)
        assertTrue(repository.adsConfigSubject.blockingFirst().isListBottomBannerEnabled)
        assertEquals(2, repository.otherAppsSubject.blockingFirst().size)
        assertEquals("Новый год", repository.postcardAttributes.subject)
        // PostcardRepository looks ids up among the kept tags only, so of 2 and 4 only 2 is found.
        assertEquals(listOf(2), PostcardRepository(repository).getTagsById(listOf(2, 4)).map { it.id })
    }

    @Test
    fun noCacheLeavesOnlyDefaultsAndMissingSectionsKeepNoValue() {
        // With nothing saved yet, hasCachedData is false.
        assertFalse(repository().hasCachedData)

        // An empty response in which every section is absent.
        val partial = DownloadConfigsResponse()
        CachedDataLoader(context).save(partial)
        val repository = repository()
        // an absent ads section still gives an (empty) ads config
        assertEquals(AdsConfig.empty(), repository.adsConfig)
        // The subject exists but holds no value, so calling blockingFirst on it here would wait
        // forever.
        assertFalse((repository.postcardsSubject as BehaviorSubject).hasValue())
        // Without a visual section, the action bar color falls back to gray.
        assertEquals(Color.GRAY, repository.visualConfig.actionBarColor)
    }
}
