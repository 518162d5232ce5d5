/*
 * Exercises the birthday reminder and push pieces under AppJobTest, which provides app,
 * preferences and waitUntil. Contacts answer every query from a shared rows list, which is
 * registered under the contacts authority and cleared before each test. The tests cover the alarm
 * set when the reminder is switched on, the notice the reminder receiver builds from today's
 * birthdays, and the alarm restored after boot. waitUntil holds each check back until the
 * asynchronous work it needs has produced its effect.
 */
package cards.davno.service

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import cards.davno.app.AppJobTest
import cards.davno.app.waitUntil
import cards.davno.controller.BirthdayReminderController
import cards.davno.ui.main.MainActivity
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BackgroundJobsTest : AppJobTest() {

    /**
     * The contacts provider: every row of the query, whatever its selection.
     */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Selection, arguments and sort are ignored, and every row is returned under the requested
         * projection; rows therefore follow the projection's column order, here a name and then a
         * date.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply { rows.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            val rows = mutableListOf<Array<String>>()
        }
    }

    /**
     * These are getters, so every use wraps the service as it is at that moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notices get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Gives a "1990-MM-DD" date for today moved by the given number of days; for example, if today
     * were 31 December, +1 would give "1990-01-01". One is added to the month because
     * Calendar.MONTH counts from 0, and Locale.US keeps the digits ASCII.
     */
    private fun birthday(daysFromToday: Int) = Calendar.getInstance().let {
        it.add(Calendar.DAY_OF_YEAR, daysFromToday)
        String.format(Locale.US, "1990-%02d-%02d", it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
    }

    @Before
    fun contacts() {
        Contacts.rows.clear()
        // Registered under ContactsContract.AUTHORITY, so queries to contacts URIs reach the
        // Contacts provider.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
    }

    @Test
    fun turningTheReminderOnSetsTheDailyAlarmForTheReminderReceiver() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the app") { true }
        // Starting the app by itself must not schedule any alarm.
        assertTrue(alarms.scheduledAlarms.isEmpty())

        activity.viewModel.birthdayReminderController.turnOnReminder(true)
        waitUntil("the alarm") { alarms.scheduledAlarms.isNotEmpty() }

        // Exactly one alarm is expected; it must repeat daily and fire
        // BirthdayReminderBroadcastReceiver.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals(BirthdayReminderBroadcastReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }

    @Test
    fun theReceiverPostsOneNoticeNamingTodaysBirthdaysAndItsTapOpensTheApp() {
        // One birthday falls today and one tomorrow, and only today's name may appear in the
        // notice.
        Contacts.rows += arrayOf("Анна", birthday(0))
        Contacts.rows += arrayOf("Борис", birthday(1))
        // Without this permission the receiver is expected to post nothing, as the next test
        // checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)

        app.sendBroadcast(Intent(app, BirthdayReminderBroadcastReceiver::class.java))
        waitUntil("the notice") { notices.allNotifications.isNotEmpty() }

        val notice = notices.allNotifications.single()
        // "android.text" is the key of Notification.EXTRA_TEXT.
        assertEquals("Сегодня день рождения: Анна", notice.extras.getCharSequence("android.text").toString())
        // Firing the content intent has the effect of a tap, which must start MainActivity.
        notice.contentIntent.send()
        waitUntil("the tap") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun noNoticeWithoutTodaysBirthdayOrWithoutThePermission() {
        // The first broadcast has a birthday today but no permission; the second has the
        // permission but a birthday moved to yesterday. Neither may post a notice.
        Contacts.rows += arrayOf("Анна", birthday(0))
        app.sendBroadcast(Intent(app, BirthdayReminderBroadcastReceiver::class.java))

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Contacts.rows[0] = arrayOf("Анна", birthday(-1))
        app.sendBroadcast(Intent(app, BirthdayReminderBroadcastReceiver::class.java))

        waitUntil("both broadcasts") { true }
        assertTrue(notices.allNotifications.isEmpty())
    }

    @Test
    fun afterBootTheAlarmIsSetAgainOnlyWhenTheReminderIsOn() {
        // The reminder is off by default, so boot alone sets no alarm.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        waitUntil("the boot") { true }
        assertTrue(alarms.scheduledAlarms.isEmpty())

        // commit writes synchronously, so the receiver sees the flag.
        preferences.edit().putBoolean(BirthdayReminderController.PREF_BIRTHDAY_REMINDER_ON, true).commit()
        // Even with the reminder on, DeviceBootReciever must ignore actions other than boot
        // completed.
        app.sendBroadcast(Intent("some.other.ACTION").setClass(app, DeviceBootReciever::class.java))
        waitUntil("the other action") { true }
        assertTrue(alarms.scheduledAlarms.isEmpty())

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        waitUntil("the alarm") { alarms.scheduledAlarms.isNotEmpty() }
    }

    @Test
    fun thePushServiceIsRegisteredForFirebaseMessagesAndStarts() {
        // Services answering the Firebase messaging action are resolved within the app's own
        // package, and exactly one is expected.
        val services = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0
        )
        assertEquals(CardsFirebaseMessagingService::class.java.name, services.single().serviceInfo.name)
        // Creating the service must succeed without throwing.
        assertNotNull(Robolectric.buildService(CardsFirebaseMessagingService::class.java).create().get())
    }
}
