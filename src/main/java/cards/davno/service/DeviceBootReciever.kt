/*
 * After a device boot, restarts the birthday reminder receiver through BirthdayReminderUtils, but
 * only when the reminder preference in SharedPreferences is on.
 */
package cards.davno.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import cards.davno.controller.BirthdayReminderController
import cards.davno.utils.BirthdayReminderUtils

import dagger.android.AndroidInjection

import javax.inject.Inject

class DeviceBootReciever : BroadcastReceiver() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onReceive(context: Context?, intent: Intent?) {
        AndroidInjection.inject(this, context)

        // On a null action, equals returns false, so intents without an action are ignored; the
        // false argument keeps the comparison case-sensitive.
        if (intent?.action.equals(Intent.ACTION_BOOT_COMPLETED, false)) {
            // Defaults to false, so a missing preference leaves the reminder off.
            val reminderTurnedOn = sharedPreferences.getBoolean(
                    BirthdayReminderController.PREF_BIRTHDAY_REMINDER_ON, false)

            if (reminderTurnedOn) {
                BirthdayReminderUtils.startReminderReceiver(context!!)
            }

        }
    }

}
