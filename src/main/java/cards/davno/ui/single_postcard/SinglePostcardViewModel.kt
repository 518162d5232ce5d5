package cards.davno.ui.single_postcard

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cards.davno.controller.AdsController
import cards.davno.controller.BirthdayReminderController
import cards.davno.controller.PremiumController
import cards.davno.controller.RateDialogController
import cards.davno.data.Analytics
import cards.davno.data.repository.PostcardRepository
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.contract.LocalConfig
import cards.davno.domain.gif_maker.TextOverlayMaker
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag
import cards.davno.domain.model.UserTextKeeper
import cards.davno.ui.base.BaseViewModel
import cards.davno.ui.single_postcard.component.FacebookSharingDelegate
import cards.davno.ui.single_postcard.component.MessengerSharingDelegate
import cards.davno.ui.single_postcard.model.Data
import cards.davno.ui.single_postcard.model.DownloadSharing
import cards.davno.ui.single_postcard.model.OtherSharing
import cards.davno.ui.single_postcard.model.ShareType
import cards.davno.ui.text_overlay.DrawingOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import javax.inject.Named

/**
 * Logic of the single-postcard screen: the swiped cards (kept to the selected tag's cards), the
 * current card's title and tags, and what its share, download, Facebook and Messenger buttons do.
 */
class SinglePostcardViewModel(viewModelInjection: ViewModelInjection) : BaseViewModel() {

    @Inject lateinit var textOverlayMaker: TextOverlayMaker
    @Inject lateinit var analytics: Analytics

    @Inject
    @Named("AppContext")
    lateinit var context: Context

    @Inject lateinit var postcardRepository: PostcardRepository
    @Inject lateinit var premiumController: PremiumController
    @Inject lateinit var adsController: AdsController
    @Inject lateinit var rateDialogController: RateDialogController
    @Inject lateinit var birthdayReminderController: BirthdayReminderController
    @Inject lateinit var userTextKeeper: UserTextKeeper
    @Inject lateinit var localConfig: LocalConfig

    interface PostCardChangedListener {
        fun onPostCardChanged(id: Int)
    }

    private val observer = Observer()
    val events = observer.events

    private val dataObserver = MutableLiveData<Data>()
    val data: LiveData<Data> = dataObserver

    private val tagsObserver = MutableLiveData<List<Tag>>()
    val tags: LiveData<List<Tag>> = tagsObserver

    private var listener: PostCardChangedListener? = null
    private var isInitialized = false

    /**
     * Index in the shown cards; -1 until initialize or restoreState sets it.
     */
    private var position = -1
    /**
     * The card last counted as shown, so the pager's second report of a wrapped card is not
     * counted again.
     */
    private var shownPosition = -1
    private var allPostcards: List<Postcard> = emptyList()
    private var postcards: List<Postcard> = emptyList()

    private var overlaying: Disposable? = null
    private var isReminderDialogDeclined = true
    private var isReminderTurnedOn = false

    init {
        viewModelInjection.inject(this)
    }

    /**
     * Called on every new view; the cards are subscribed once, later calls only change the
     * listener, which is dropped when its owner is destroyed.
     */
    fun initialize(postcardPosition: Int, selectedTag: Tag?, owner: LifecycleOwner, listener: PostCardChangedListener) {
        this.listener = listener
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && this.listener === listener) this.listener = null
        })
        if (isInitialized) {
            currentPostcard()?.let { listener.onPostCardChanged(it.id) }
            return
        }
        isInitialized = true
        if (position == -1) position = postcardPosition

        add(postcardRepository.subscribePostcards()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPostcards(it, selectedTag) }, { errorObserver.value = it }))

        add(birthdayReminderController.subscribeReminderDialogDeclined()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isReminderDialogDeclined = it })
    }

    private fun onPostcards(all: List<Postcard>, selectedTag: Tag?) {
        allPostcards = all
        postcards = if (selectedTag == null) all else all.filter { it.containsTag(selectedTag) }
        if (postcards.isEmpty()) {
            observer.finish.value = true
            return
        }
        position = position.coerceIn(0, postcards.lastIndex)
        shownPosition = position
        dataObserver.value = Data(position, postcards)
        onCurrentPostcardChanged()
    }

    private fun currentPostcard(): Postcard? = postcards.getOrNull(position)

    private fun onCurrentPostcardChanged() {
        val postcard = currentPostcard() ?: return
        observer.title.value = postcard.title
        tagsObserver.value = postcardRepository.getTagsById(postcard.tags)
        listener?.onPostCardChanged(postcard.id)
    }

    fun saveState(outState: Bundle) {
        outState.putInt(STATE_POSITION, position)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null || position != -1) return
        position = savedInstanceState.getInt(STATE_POSITION, -1)
    }

    /**
     * The data keeps the position, so a new view starts at the card shown last.
     */
    fun setPosition(position: Int) {
        if (position !in postcards.indices) return
        this.position = position
        dataObserver.value?.position = position
        onCurrentPostcardChanged()
    }

    fun onPostcardSwipe() {
        if (shownPosition == position) return
        shownPosition = position
        val postcard = currentPostcard() ?: return
        analytics.postcardSwipe(postcard.id)
        adsController.onPostcardShown()
    }

    fun onShareButtonClick(drawingOptions: DrawingOptions?) = send(ShareType.OTHER, drawingOptions)

    fun onDownloadButtonClick(drawingOptions: DrawingOptions?) = send(ShareType.DOWNLOAD, drawingOptions)

    fun onFacebookButtonClick(drawingOptions: DrawingOptions?) = send(ShareType.FACEBOOK, drawingOptions)

    fun onMessengerButtonClick(drawingOptions: DrawingOptions?) = send(ShareType.MESSENGER, drawingOptions)

    /**
     * A premium card that was not bought goes to the shop; a card with a text place and no text
     * asks for the text first; else the text is put on the card and the file is handed on.
     */
    private fun send(shareType: ShareType, drawingOptions: DrawingOptions?) {
        val postcard = currentPostcard() ?: return
        if (postcard.isPremium && postcard.id !in premiumController.purchases) {
            analytics.trySendPremiumPostcard(postcard.id)
            observer.openStore.value = true
            return
        }
        val file: Observable<File> = if (drawingOptions == null) {
            Observable.fromCallable { postcard.getCacheFullCardFile(context) }
        } else if (userTextKeeper.isContainsText()) {
            textOverlayMaker.overlayText(postcard, userTextKeeper.requireText(), drawingOptions)
        } else {
            observer.openTextOverlayDialog.value = true
            return
        }

        observer.showTextOverlayingProgress.value = true
        overlaying?.dispose()
        overlaying = file
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                observer.showTextOverlayingProgress.value = false
                handOn(shareType, postcard, it)
            }, {
                observer.showTextOverlayingProgress.value = false
                errorObserver.value = it
            })
        overlaying?.let { add(it) }
    }

    private fun handOn(shareType: ShareType, postcard: Postcard, file: File) {
        val fileName = "${postcard.id}.${postcard.imageExtension}"
        when (shareType) {
            // The message screen indexes the whole list, not the tag's cards.
            ShareType.OTHER -> observer.openMessageEnter.value = OtherSharing(allPostcards.indexOf(postcard), file.absolutePath)
            ShareType.DOWNLOAD -> observer.openDownloadDialog.value = DownloadSharing(fileName, file.absolutePath)
            ShareType.FACEBOOK -> observer.shareToFacebook.value =
                FacebookSharingDelegate(context).prepareFacebookSharing(fileName, file.absolutePath, postcard.isGif)
            ShareType.MESSENGER -> observer.shareToMessenger.value =
                MessengerSharingDelegate(context).prepareMessengerSharing(fileName, file.absolutePath, postcard.isGif)
        }
    }

    fun cancelTextOverlaying() {
        overlaying?.dispose()
    }

    fun onPostcardDownloaded() {
        observer.checkAdsAfterDownload.value = true
        offerBirthdayReminder()
    }

    fun onFacebookOrMessengerShared() {
        rateDialogController.onPostcardSent()
        observer.checkAdsAfterSharing.value = true
        offerBirthdayReminder()
    }

    private fun offerBirthdayReminder() {
        if (localConfig.hasBirthdayContactsReminder() && !isReminderDialogDeclined) {
            observer.openBirthdayReminderDialog.value = true
        }
    }

    fun onBirthdayReminderTurn(turnOn: Boolean) {
        isReminderTurnedOn = turnOn
        birthdayReminderController.turnOnReminder(turnOn)
        if (turnOn) analytics.allowBirthdayReminder()
    }

    fun onBirthdayReminderDialogDeclined(declined: Boolean) {
        birthdayReminderController.onDeclineDialog(declined)
        if (declined && !isReminderTurnedOn) analytics.declineBirthdayReminder()
    }

    private companion object {
        const val STATE_POSITION = "position"
    }
}
