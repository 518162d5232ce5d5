/*
 * Holds the app's remote configuration: it loads the cached response when constructed, refreshes
 * from the server on demand, and turns each response into domain models. Every response, cached or
 * downloaded, passes through handleConfigResponse. That method updates plain fields for
 * synchronous readers and pushes values into BehaviorSubjects for subscribers. checkForUpdates
 * saves each successful response to the cache before handling it, so the next start begins from
 * it.
 */
package cards.davno.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import cards.davno.data.api.NetworkHelper
import cards.davno.data.api.ServerApi
import cards.davno.data.api.request.DownloadConfigsRequest
import cards.davno.data.api.response.DownloadConfigsResponse
import cards.davno.data.converter.MainConverter
import cards.davno.domain.contract.LocalConfig
import cards.davno.domain.model.AdsConfig
import cards.davno.domain.model.OtherApp
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.PostcardAttributes
import cards.davno.domain.model.Tag
import cards.davno.domain.model.VisualConfig
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import retrofit2.HttpException

class MainRepository(
        val serverApi: ServerApi,
        val preferences: SharedPreferences,
        val context: Context,
        val localConfig: LocalConfig
                             ) {

    /**
     * BehaviorSubjects replay their last value, so a subscriber that arrives after the cached load
     * still receives it.
     */
    internal val tagsSubject: Subject<List<Tag>> = BehaviorSubject.create()
    internal val postcardsSubject: Subject<List<Postcard>> = BehaviorSubject.create()
    internal val otherAppsSubject: Subject<List<OtherApp>> = BehaviorSubject.create()
    internal val adsConfigSubject: Subject<AdsConfig> = BehaviorSubject.create()
    internal val gdprCoveredSubject: Subject<Boolean> = BehaviorSubject.create()
    private val visualConfigSubject: Subject<VisualConfig> = BehaviorSubject.create()
    /**
     * LATEST backpressure means a slow consumer skips ahead to the newest visual config instead of
     * buffering older ones.
     */
    val visualConfigObservable: Flowable<VisualConfig> = visualConfigSubject.toFlowable(BackpressureStrategy.LATEST)

    internal var tags = emptyList<Tag>()
        private set
    var hasCachedData = false
    /**
     * These defaults, 4 px padding and a grey bar, stay in effect until a response with visual
     * attributes arrives.
     */
    var visualConfig = VisualConfig(4, Color.GRAY)

    var postcardAttributes = PostcardAttributes("","")

    private val cachedDataLoader = CachedDataLoader(context)
    private var converter = MainConverter(context)

    internal var adsConfig: AdsConfig? = null

    /**
     * Runs during construction, so creating the repository does file I/O and JSON parsing on the
     * calling thread.
     */
    init {
        loadCachedData()
    }

    private fun loadCachedData() {
        val response = cachedDataLoader.load()
        if (response != null) {
            hasCachedData = true
            handleConfigResponse(response)
        }
    }

    /**
     * Nothing runs until the Completable is subscribed; the request then executes synchronously on
     * the subscriber's scheduler. A non-2xx response ends the stream with HttpException and leaves
     * the cache and state untouched. A successful response is cached, marks hasCachedData and is
     * then handled. The response itself is discarded, so the caller sees only completion or an
     * error.
     */
    fun checkForUpdates(): Completable {
        return Observable.fromCallable {
            val config =
                    DownloadConfigsRequest(
                            context.packageName,
                            localConfig.getLanguage(),
                            "YOUR_API_KEY", // api-key
                            NetworkHelper.apiVersion
                                          )

            val response = serverApi.downloadConfigs(config).execute()

            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            assert(response.body() != null)
            cachedDataLoader.save(response.body())
            hasCachedData = true
            response.body()!!
        }
                .doOnNext { response ->
                    handleConfigResponse(response)
                }
                .ignoreElements()
    }


    private fun handleConfigResponse(response: DownloadConfigsResponse) {
        // adsConfig is set and emitted on every response, falling back to AdsConfig.empty(). This
        // is what lets ConfigRepository read it with !! once any response has been handled.
        if (response.adsConfig != null) {
            adsConfig = converter.convertAdsConfig(response.appodealId, response.adsConfig!!)
            adsConfigSubject.onNext(adsConfig!!)
        } else {
            adsConfig = AdsConfig.empty()
            adsConfigSubject.onNext(adsConfig!!)
        }

        // An absent section leaves the previous value and emission in place rather than clearing
        // them.
        response.isCoveredGDPR?.let { gdprCoveredSubject.onNext(it) }

        response.visualAttributes?.let {
            visualConfig = converter.convertVisualConfig(it)
            visualConfigSubject.onNext(visualConfig)
        }

        // Tags are handled only together with postcards because they are filtered against the
        // postcards of the same response. Without greetingCards, the old tags stay.
        response.greetingCards?.let {
            val postcards = converter.convertPostCards(it, response.stickers)
            postcardsSubject.onNext(postcards)
            handleTagsResponse(response.tagsMap, postcards)
        }

        response.otherApps?.let {
            otherAppsSubject.onNext(converter.convertOtherApps(it))
        }

        response.appInfo?.let {
            postcardAttributes = converter.convertPostcardAttributes(it)
        }
    }

    /**
     * A missing tag map clears the tags and emits an empty list.
     */
    private fun handleTagsResponse(tagsMap: Map<String, String>?, postcards: List<Postcard>) {
        if (tagsMap == null) {
            tags = emptyList()
            tagsSubject.onNext(emptyList())
            return
        }

        tags = converter.convertTags(tagsMap)
        tags = removeUnusableTags(tags, postcards)
        tagsSubject.onNext(tags)
    }

    /**
     * Keeps, in input order, each tag whose id appears in at least one postcard. return@forEach
     * moves on after the first match, so each tag is added at most once. For example, tags 1, 2
     * and 3 with postcards tagged [1] and [3, 1] keep 1 and 3.
     */
    private fun removeUnusableTags(
            tags: List<Tag>,
            postcards: List<Postcard>
                                  ): List<Tag> {
        val filteredTags = arrayListOf<Tag>()
        tags.forEach { tag ->

            // tag is used?
            for (postcard in postcards) {
                if (postcard.tags.contains(tag.id)) {
                    filteredTags.add(tag)
                    return@forEach
                }
            }
        }
        return filteredTags
    }

    private fun subscribeIsCoveredGDPR(): Flowable<Boolean> {
        return gdprCoveredSubject.toFlowable(BackpressureStrategy.LATEST)
    }
}
