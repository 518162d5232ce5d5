/*
 * Streams MainRepository's other-apps list as a Flowable that keeps only the newest unread list
 * under backpressure.
 */
package cards.davno.data.repository

import cards.davno.domain.model.OtherApp
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class OtherAppsRepository(val mainRepository: MainRepository) {

    fun subscribeOtherApps(): Flowable<List<OtherApp>> = mainRepository.otherAppsSubject
            .toFlowable(BackpressureStrategy.LATEST)

}
