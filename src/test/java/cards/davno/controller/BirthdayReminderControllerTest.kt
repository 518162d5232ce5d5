/*
 * Checks that BirthdayReminderController keeps the reminder switch and the declined-dialog flag in
 * SharedPreferences. A second controller built on the same preferences must read back what the
 * first one wrote.
 */
package cards.davno.controller

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BirthdayReminderControllerTest {
    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("reminder", Context.MODE_PRIVATE)

    @Test
    fun reminderChoiceIsEmittedAndReadBackAfterRestart() {
        val controller = BirthdayReminderController(preferences)
        // Subscribed before any change, so the first value is the stored default false, followed
        // by each switch.
        val status = controller.subscribeReminderStatus().test()

        controller.turnOnReminder(true)
        // Read back while the first controller is still in use, which shows the write reaches the
        // preferences straight away.
        BirthdayReminderController(preferences).subscribeReminderStatus().test().assertValues(true)
        controller.turnOnReminder(false)

        // The first controller's stream emits false, true and false: the default and then the two
        // switches.
        status.assertValues(false, true, false)
        BirthdayReminderController(preferences).subscribeReminderStatus().test().assertValues(false)
    }

    @Test
    fun declinedOfferStaysDeclined() {
        val controller = BirthdayReminderController(preferences)
        // Before any answer, the declined flag defaults to false.
        controller.subscribeReminderDialogDeclined().test().assertValues(false)

        controller.onDeclineDialog(true)

        BirthdayReminderController(preferences).subscribeReminderDialogDeclined().test().assertValues(true)
    }
}
