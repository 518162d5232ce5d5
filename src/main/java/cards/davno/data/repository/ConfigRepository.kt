/*
 * Gives read-only access to two values held by MainRepository, reading them fresh on each access.
 * adsConfig logs the calling thread and its value, and throws while no response has been handled
 * yet.
 */
package cards.davno.data.repository

import cards.davno.domain.model.AdsConfig
import cards.davno.domain.model.PostcardAttributes
import timber.log.Timber

class ConfigRepository internal constructor(val mainRepository: MainRepository) {

    val postcardAttributes: PostcardAttributes
        get() = mainRepository.postcardAttributes


    val adsConfig: AdsConfig
        get() {
            Timber.tag("ThreadTag").d("thread4: " + Thread.currentThread())
            Timber.tag("TestTag").d("getAdsConfig() = " + mainRepository.adsConfig)
            return mainRepository.adsConfig!!
        }
}
