/*
 * Reads postcards and tags from MainRepository: two streams that keep only the newest list under
 * backpressure, plus a synchronous tag lookup.
 */
package cards.davno.data.repository

import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class PostcardRepository(val mainRepository: MainRepository) {

    fun subscribePostcards(): Flowable<List<Postcard>> = mainRepository.postcardsSubject
        .toFlowable(BackpressureStrategy.LATEST) // чтобы хранить одно значение

    fun subscribeTags(): Flowable<List<Tag>> = mainRepository.tagsSubject
        .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Keeps tags whose id appears in ids, in MainRepository's order; duplicate ids add nothing,
     * and an empty ids list gives an empty result.
     */
    fun getTagsById(ids: List<Int>): List<Tag> = mainRepository.tags.filter { ids.contains(it.id) }

}
