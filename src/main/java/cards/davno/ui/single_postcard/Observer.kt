/*
 * Holds the LiveData channels for the single postcard screen: a plain MutableLiveData for the
 * title and SingleLiveEvent instances for one-off actions such as sharing, dialogs, opening the
 * store and ad checks. The owner writes through the mutable var properties. Events, an inner class
 * bound to this instance, returns the same objects typed as read-only LiveData for observers.
 */
package cards.davno.ui.single_postcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cards.davno.ui.base.live_event.SingleLiveEvent
import cards.davno.ui.single_postcard.model.DownloadSharing
import cards.davno.ui.single_postcard.model.FacebookSharing
import cards.davno.ui.single_postcard.model.MessengerSharing
import cards.davno.ui.single_postcard.model.OtherSharing

class Observer {

    /**
     * Being inner, each getter reads the enclosing instance's property at call time. If a var is
     * later reassigned, Events returns the new object, but observers already attached stay on the
     * old one.
     */
    inner class Events {
        fun title(): LiveData<String> = title
        fun finish(): LiveData<Boolean> = finish
        fun openDownloadDialog(): LiveData<DownloadSharing> = openDownloadDialog
        fun shareToFacebook(): LiveData<FacebookSharing> = shareToFacebook
        fun shareToMessenger(): LiveData<MessengerSharing> = shareToMessenger
        fun openMessageEnter(): LiveData<OtherSharing> = openMessageEnter
        fun openTextOverlayDialog(): LiveData<Boolean> = openTextOverlayDialog
        fun showTextOverlayingProgress(): LiveData<Boolean> = showTextOverlayingProgress
        fun openStore(): LiveData<Boolean> = openStore
        fun checkAdsAfterSharing(): LiveData<Boolean> = checkAdsAfterSharing
        fun checkAdsAfterDownload(): LiveData<Boolean> = checkAdsAfterDownload
        fun openBirthdayReminderDialog(): LiveData<Boolean> = openBirthdayReminderDialog
    }

    /**
     * Unlike the SingleLiveEvent fields, this keeps its last value, so a newly attached observer
     * receives the current title again.
     */
    var title: MutableLiveData<String> = MutableLiveData()
    var finish: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var openDownloadDialog: SingleLiveEvent<DownloadSharing> = SingleLiveEvent()
    var shareToFacebook: SingleLiveEvent<FacebookSharing> = SingleLiveEvent()
    var shareToMessenger: SingleLiveEvent<MessengerSharing> = SingleLiveEvent()
    var openMessageEnter: SingleLiveEvent<OtherSharing> = SingleLiveEvent()
    var openTextOverlayDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var showTextOverlayingProgress: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var openStore: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var checkAdsAfterSharing: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var checkAdsAfterDownload: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var openBirthdayReminderDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var events = Events()
}
