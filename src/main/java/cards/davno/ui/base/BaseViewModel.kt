/*
 * Base ViewModel that exposes errors as read-only LiveData, backed by a mutable one that
 * subclasses post to. It also collects Rx subscriptions so that they are disposed when the
 * ViewModel is cleared.
 */
package cards.davno.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {
    protected val errorObserver = MutableLiveData<Throwable>()

    private val bag = CompositeDisposable()

    fun error(): LiveData<Throwable> {
        return errorObserver
    }

    /**
     * Subscriptions added after onCleared are kept by this bag but never disposed.
     */
    protected fun add(disposable: Disposable) {
        bag.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        bag.clear()
    }
}
