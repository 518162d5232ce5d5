/*
 * A MutableLiveData that hands each set value to each of its observers at most once. observe wraps
 * every observer in an ObserverWrapper, keeps the wrappers in a set, and registers the wrapper
 * with LiveData in place of the observer. setValue arms every wrapper's pending flag before
 * dispatch, and a wrapper clears its flag on first delivery. As a result, LiveData's redelivery of
 * the same value on a lifecycle restart is dropped. removeObserver has to map an original observer
 * back to the wrapper LiveData actually holds.
 */
package cards.davno.ui.base.live_event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class RemovableSingleLiveEvent<T> : MutableLiveData<T>() {

    companion object{
        private const val TAG = "SingleLiveEvent"
    }

    private val observerWrappers = mutableSetOf<ObserverWrapper>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // An observer that is already wrapped reuses its wrapper, so observing again does not add
        // a second wrapper to the set.
        var observerWrapper: ObserverWrapper? = findObserverWrapper(observer)
        Timber.tag("TestTag").d("observer = $observer   observerWrapper = $observerWrapper")
        if (observerWrapper == null) {
            observerWrapper = ObserverWrapper(observer);
            observerWrappers.add(observerWrapper);
        }
        // LiveData stores the wrapper, so removal must pass that wrapper and not the original
        // observer.
        super.observe(owner, observerWrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData removes the wrapper itself once its owner is destroyed; that wrapper is done
        // and leaves the set.
        if (observerWrappers.removeAll { it === observer }) return super.removeObserver(observer)
        // A caller passes the original observer, so its wrapper is found by equality and that
        // wrapper is unregistered.
        findObserverWrapper(observer)?.let {
            super.removeObserver(it)
        }
    }

    private fun findObserverWrapper(originObserver: Observer<in T>): ObserverWrapper? {
        for (observerWrapper in observerWrappers) {
            if (observerWrapper.observer == originObserver) {
                return observerWrapper
            }
        }

        return null
    }

    @MainThread
    override fun setValue(t: T?) {
        Timber.d("setValue")
        // Flags must be armed before super.setValue, because LiveData dispatches to active
        // observers inside that call.
        observerWrappers.forEach {
            Timber.d("pending.set(true)")
            it.pending.set(true)
        }
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Setting null counts as a new event, so each observer receives null once.
        value = null;
    }

    // Passes each set value to the wrapped observer at most once.
    inner class ObserverWrapper(var observer: Observer<in T>) : Observer<T> {
        /**
         * Starts true, so a newly added observer still receives the current value once if LiveData
         * dispatches it.
         */
        val pending = AtomicBoolean(true)

        override fun onChanged(t: T) {
            Timber.d("onChanged")
            Timber.d("pending.get() = ${pending.get()}")
            // If the value is set once and the owner then goes stopped and started again, the
            // redispatch finds pending already false and is skipped.
            if (pending.compareAndSet(true, false)) {
                Timber.d("observer.onChanged(t)")
                observer.onChanged(t)
            }
        }
    }
}
