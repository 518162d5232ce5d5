/*
 * Keeps the postcard list screen's state as LiveData fed by RxJava streams from the injected
 * controllers and repository. Construction injects the dependencies and then starts every
 * subscription. The GDPR, store and premium flags are copied straight to their own LiveData. Tags
 * and postcards are cached separately, and a combined PostcardsData is published only once both
 * have arrived and whenever either of them changes.
 */
package cards.davno.ui.postcard_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cards.davno.controller.GDPRController
import cards.davno.controller.PremiumController
import cards.davno.data.repository.PostcardRepository
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.model.Postcard
import cards.davno.domain.model.Tag
import cards.davno.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Job

class PostcardListViewModel(viewModelInjection: ViewModelInjection) : BaseViewModel() {

  @Inject
  lateinit var postcardRepository: PostcardRepository

  @Inject
  lateinit var premiumController: PremiumController

  @Inject
  lateinit var gdprController: GDPRController

  private var postcardsJob: Job? = null

  /**
   * Both caches stay null until their stream first emits, and that null is how the handlers know a
   * side has not arrived yet.
   */
  private var currentTags: List<Tag>? = null
  private var currentPostcards: List<Postcard>? = null

  init {
    // Injection must run before loadData, which reads the lateinit fields and would throw if they
    // were still unset.
    viewModelInjection.inject(this)
    this.loadData()
  }

  private val storeEnabledObserver: MutableLiveData<Boolean> = MutableLiveData()
  fun storeEnabled(): LiveData<Boolean> = storeEnabledObserver

  private val premiumActiveObserver: MutableLiveData<Boolean> = MutableLiveData()
  fun premiumActive(): LiveData<Boolean> = premiumActiveObserver

  private val gdprCoveredObserver: MutableLiveData<Boolean> = MutableLiveData()
  fun gdprCovered(): LiveData<Boolean> = gdprCoveredObserver

  private val _postcardsData: MutableLiveData<PostcardsData> = MutableLiveData()
  val postcardsData: LiveData<PostcardsData> = _postcardsData

  private fun loadData() {
    add(
      gdprController.subscribeGDPRCovered()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { gdprCoveredData ->
          gdprCoveredObserver.value = gdprCoveredData
        }
    )

    // This stream has no subscribeOn, so it is subscribed on the thread that builds the view
    // model.
    add(
      premiumController.subscribeStoreEnabled()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { storeEnabledData ->
          storeEnabledObserver.value = storeEnabledData
        }
    )

    // In RxJava the position of subscribeOn does not matter for where upstream subscription runs,
    // so this still subscribes on io and delivers on main.
    add(
      premiumController.subscribePremiumActive()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe { premiumActiveData ->
          premiumActiveObserver.value = premiumActiveData
        }
    )

    // Errors from this stream are rethrown from the error callback instead of being handled here.
    add(
      postcardRepository.subscribeTags()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::handleTags, { throw it })
    )

    add(
      postcardRepository.subscribePostcards()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::handlePostcards, { throw it })
    )
  }

  /**
   * A null emission is treated as an empty list. The list comparison is element by element, so a
   * re-emission of equal tags publishes nothing. For example, tags [A] arriving before any
   * postcards are only cached. A later postcards [P] then publishes ([A], [P]).
   */
  private fun handleTags(tags: List<Tag>?) {
    val newTags = tags ?: listOf()
    if (currentTags != newTags) {
      currentTags = newTags
      currentPostcards?.let { postcards ->
        updatePostcardsData(newTags, postcards)
      }
    }
  }

  private fun handlePostcards(postcards: List<Postcard>?) {
    val newPostcards = postcards ?: listOf()
    if (currentPostcards != newPostcards) {
      currentPostcards = newPostcards
      currentTags?.let { tags ->
        updatePostcardsData(tags, newPostcards)
      }
    }
  }

  private fun updatePostcardsData(tags: List<Tag>, postcards: List<Postcard>) {
    // postValue hands the value to the main thread. If several values are posted before it runs,
    // only the last one is delivered.
    _postcardsData.postValue(PostcardsData(tags, postcards))
  }
}
