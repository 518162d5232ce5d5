/*
 * Holds the message screen's LiveData objects, which MessageViewModel writes directly. The nested
 * Events class hands the screen the same objects typed as read-only LiveData, so the screen can
 * observe them but not post to them.
 */
package cards.davno.ui.message

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cards.davno.domain.model.Postcard
import cards.davno.ui.base.live_event.SingleLiveEvent

class Observer {
    var postcard = MutableLiveData<Postcard>()
    var finish = SingleLiveEvent<Boolean>()
    var sharePostcard = SingleLiveEvent<Intent>()
    var onOpenAds = SingleLiveEvent<Boolean>()
    var afterSendAds = SingleLiveEvent<Boolean>()

    var events = Events()

    /**
     * Declared inner so that each accessor returns the field of its enclosing Observer.
     */
    inner class Events {
        fun postcard(): LiveData<Postcard> = this@Observer.postcard

        fun finish(): LiveData<Boolean> = this@Observer.finish

        fun sharePostcard(): LiveData<Intent> = this@Observer.sharePostcard

        fun onOpenAds(): LiveData<Boolean> = this@Observer.onOpenAds

        fun afterSendAds(): LiveData<Boolean> = this@Observer.afterSendAds
    }
}
