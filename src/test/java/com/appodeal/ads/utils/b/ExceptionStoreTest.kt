/*
 * Exercises class c against a Robolectric context by adding small JSON reports, whose n field
 * marks their order and whose fatal field sets their kind. Each test builds its own c and compares
 * the lists read back with the expected order.
 */
package com.appodeal.ads.utils.b

import android.app.Application
import android.content.Context
import com.appodeal.ads.ak
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** com.appodeal.ads.utils.b.c: the SDK's store of exception reports. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExceptionStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = c()

    /**
     * A report reads like {"n":3,"fatal":false}; the checks compare these exact strings.
     */
    private fun report(n: Int, fatal: Boolean) = """{"n":$n,"fatal":$fatal}"""

    @Test
    fun keepsAtMostTenDroppingTheOldestNonFatalFirst() {
        assertTrue(store.b(context))
        store.a(context, report(0, true))
        store.a(context, report(1, false))
        assertEquals(listOf(report(0, true), report(1, false)), store.a(context, false))
        (2..9).forEach { store.a(context, report(it, false)) }

        store.a(context, report(10, true))

        // Eleven reports were added, and the expected list lacks report 1, the oldest non-fatal
        // one: 0, then 2 to 9, then 10.
        val kept = listOf(report(0, true)) + (2..9).map { report(it, false) } + report(10, true)
        assertEquals(kept, store.a(context, true))
        // With false only the first two of the kept reports are expected.
        assertEquals(kept.take(2), store.a(context, false))
        assertFalse(store.b(context))
    }

    @Test
    fun whenAllTenAreFatalTheOldestGoesForAFatalOneAndANonFatalOneIsNotKept() {
        (0..9).forEach { store.a(context, report(it, true)) }

        // After ten fatal reports, fatal 10 pushes out report 0 and non-fatal 11 is not kept,
        // leaving 1 to 10.
        store.a(context, report(10, true))
        store.a(context, report(11, false))

        assertEquals((1..10).map { report(it, true) }, store.a(context, true))
    }

    @Test
    fun activeNameAndRetryTime() {
        assertEquals(ak.b, store.g(context))
        assertFalse(store.c(context))
        store.c(context, ak.d_3)
        assertTrue(store.c(context) && store.d(context))
        assertTrue(store.f(context))

        // A number string here and a date string below are the two forms passed; the second is
        // checked through the long saved under retry in the exceptions preferences.
        store.b(context, "120")
        store.a(context, report(0, true))
        store.e(context)

        assertTrue(store.b(context))
        assertEquals(ak.b, store.g(context))
        assertFalse("the retry time outlives clearing", store.f(context))

        store.b(context, "Wed, 01 Jul 2020 12:30:00 GMT")
        assertTrue(store.f(context))
        val retry = context.getSharedPreferences("exceptions", Context.MODE_PRIVATE).getLong("retry", 0)
        assertEquals(1593606600000, retry)
    }
}
