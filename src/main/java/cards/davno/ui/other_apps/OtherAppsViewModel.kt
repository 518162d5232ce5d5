/*
 * Loads the other-apps list from OtherAppsRepository on an IO thread and publishes each emission
 * through LiveData on the main thread. Injection must run first in init, because loadData reads
 * the repository field. The subscription is handed to the base class through add.
 */
package cards.davno.ui.other_apps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cards.davno.data.repository.OtherAppsRepository
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.model.OtherApp
import cards.davno.ui.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class OtherAppsViewModel(viewModelInjection: ViewModelInjection) : BaseViewModel() {

    @Inject lateinit var otherAppsRepository: OtherAppsRepository

    private val otherAppsObserver: MutableLiveData<List<OtherApp>>

    init {
        viewModelInjection.inject(this)

        loadData()
        otherAppsObserver = MutableLiveData()
    }

    /**
     * Exposed as read-only LiveData, so only this view model sets values.
     */
    fun otherApps(): LiveData<List<OtherApp>> = otherAppsObserver

    private fun loadData() {
        val disposable = otherAppsRepository.subscribeOtherApps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ otherAppsObserver.value = it }, { throw it })
        add(disposable)
    }
}
