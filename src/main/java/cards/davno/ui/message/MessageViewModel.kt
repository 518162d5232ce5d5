/*
 * Drives the postcard message screen. It loads one postcard from the repository by list position,
 * asks ShareIntentDelegate for a share intent when the user sends, and publishes results through
 * the Observer's LiveData. The postcard must have loaded before a send call, because postcard and
 * postcardFilePath are lateinit. It also observes the screen's lifecycle: once a share intent has
 * gone out, the next ON_START followed by ON_RESUME counts as the return from the sharing app.
 * That return triggers the rate dialog, the after-send ads and closing the screen.
 */
package cards.davno.ui.message

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import cards.davno.R
import cards.davno.controller.RateDialogController
import cards.davno.data.Analytics
import cards.davno.data.repository.ConfigRepository
import cards.davno.data.repository.PostcardRepository
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.model.Postcard
import cards.davno.ui.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class MessageViewModel(viewModelInjection: ViewModelInjection) :
        BaseViewModel(), LifecycleObserver {

    @Inject lateinit var postcardRepository: PostcardRepository
    @Inject lateinit var configRepository: ConfigRepository
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var rateDialogController: RateDialogController

    @Inject
    @Named("AppContext")
    lateinit var context: Context

    /**
     * The value -1 marks that no card has been loaded yet, so the first initialize call with any
     * real position always triggers a load.
     */
    private var cardPosition = -1
    private val observer = Observer()
    var events = observer.events

    private lateinit var postcardFilePath: String
    private var shareIntentSent: Boolean = false
    private var sendButtonClicked: Boolean = false
    private var isScreenRestarted = false

    private lateinit var postcard: Postcard
    private var shareDelegate: ShareIntentDelegate

    init {
        viewModelInjection.inject(this)
        shareDelegate = ShareIntentDelegate(context)
        Timber.tag("AdsTag").d("onOpenAds.value = true")
        observer.onOpenAds.value = true
    }

    fun initialize(cardPosition: Int, postcardFilePath: String, lifecycleOwner: LifecycleOwner) {
        // Registration comes before the early return, so a new lifecycle owner such as a recreated
        // activity is still observed. A repeated initialize(3, ...) then keeps card 3 without
        // reloading it.
        lifecycleOwner.lifecycle.addObserver(this)
        if (this.cardPosition == cardPosition) return
        this.cardPosition = cardPosition
        this.postcardFilePath = postcardFilePath
        loadPostcard()
    }

    private fun loadPostcard() {
        // Takes the entry at cardPosition from each emitted list, working on the IO scheduler and
        // delivering on the main thread. An index outside the list throws inside map and so
        // reaches onPostcardError. The subscription is handed to add.
        val disposable = postcardRepository.subscribePostcards()
                .map { it[cardPosition] }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onPostcardLoaded(it) }, { onPostcardError(it) })
        add(disposable)
    }

    private fun onPostcardLoaded(postcard: Postcard) {
        this.postcard = postcard
        observer.postcard.value = postcard
    }

    private fun onPostcardError(throwable: Throwable) {
        errorObserver.value = throwable
        observer.finish.value = true
    }

    fun onSendClicked(text: String) {
        prepareShareIntent(text, postcard.title)
    }

    fun onSendClickedPreNougat(text: String) {
        prepareShareIntent(text, postcard.title)
    }

    private fun prepareShareIntent(message: String, subject: String) {
        val postcardAttributes = configRepository.postcardAttributes
        val postfixMessage = message + postcardAttributes.postfix
        // An empty postcard title falls back to the configured default subject.
        val postcardSubject = if (subject.isEmpty()) postcardAttributes.subject else subject

        // The send is logged before the intent is built, so it is recorded even when building
        // fails.
        analytics.postcardSend(postcard.id)

        val mainShareIntent = shareDelegate.prepareShareIntent(postcard, postcardFilePath,
                postcardSubject,
                postfixMessage)
        if (mainShareIntent != null) {
            sendButtonClicked = true
            observer.sharePostcard.value = mainShareIntent
            shareIntentSent = true //- определяет положительный ли это результат
        } else {
            val errorText = context.resources.getString(R.string.failed_postcard_file_saving)
            // A null intent means the picture copy could not be written. The screen stays open and
            // the localized message is reported as an exception.
            errorObserver.value = NullPointerException(errorText)
        }
    }

    fun saveInstanceState(outState: Bundle) {
        if (sendButtonClicked) {
            shareIntentSent = true  //- чтобы понять отправлена открытка в экран
        }
        // Persisting the flag lets restoreInstanceState bring it back after recreation, so onStart
        // and onResume can still finish the screen.
        outState.putBoolean("shareIntentSent", shareIntentSent)
    }

    fun restoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        shareIntentSent = savedInstanceState.getBoolean("shareIntentSent", false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        if (shareIntentSent) isScreenRestarted = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Both flags are required. A resume after sending that had no fresh ON_START does not
        // finish the screen.
        if (shareIntentSent && isScreenRestarted) {
            rateDialogController.onPostcardSent()
            observer.afterSendAds.value = true
            observer.finish.value = true
        }
    }
}
