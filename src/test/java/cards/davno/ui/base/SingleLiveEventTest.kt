/*
 * Checks that SingleLiveEvent delivers each value once, and that RemovableSingleLiveEvent lets go
 * of an observer whose owner is destroyed. Owner is a LifecycleOwner whose state the tests move by
 * hand; it starts RESUMED, so observers are active immediately.
 */
package cards.davno.ui.base

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import cards.davno.ui.base.live_event.RemovableSingleLiveEvent
import cards.davno.ui.base.live_event.SingleLiveEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {
    private class Owner : LifecycleOwner {
        /**
         * Setting currentState directly makes the registry dispatch the matching lifecycle events
         * to observers.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle() = registry
    }

    @Test
    fun eachValueIsDeliveredOnceEvenToAnObserverThatComesBack() {
        val event = SingleLiveEvent<Int>()
        val received = mutableListOf<Int>()
        val owner = Owner()
        event.observe(owner) { received += it }

        event.value = 1
        // Going to CREATED and back would normally make LiveData deliver the last value again; the
        // event must not deliver 1 a second time.
        owner.registry.currentState = Lifecycle.State.CREATED
        owner.registry.currentState = Lifecycle.State.RESUMED
        // The late observer records negated values; since no negative number appears, it received
        // neither the old 1 nor the new 2.
        Owner().let { late -> event.observe(late) { received += -it } }
        event.value = 2

        assertEquals(listOf(1, 2), received)
    }

    @Test
    fun aRemovableEventLetsGoOfADestroyedScreenAndTheObserverCanComeBack() {
        val event = RemovableSingleLiveEvent<Int>()
        val received = mutableListOf<Int>()
        val observer = Observer<Int> { received += it }
        val owner = Owner()
        event.observe(owner, observer)

        // Destroying the owner must leave the event with no observers.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertFalse(event.hasObservers())
        // The same observer object can register again under a new owner and then receives the next
        // value once.
        event.observe(Owner(), observer)
        event.value = 1

        assertEquals(listOf(1), received)
    }
}
