/*
 * Handles a tap on the birthday reminder notification: after injection it records the click in
 * analytics and opens MainActivity.
 */
package cards.davno.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import cards.davno.data.Analytics
import cards.davno.ui.main.MainActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

class BirthdayReminderActionReceiver : BroadcastReceiver() {

    @Inject
    lateinit var analytics: Analytics

    override fun onReceive(context: Context?, intent: Intent?) {
        // Must come before any use of the lateinit analytics field.
        AndroidInjection.inject(this, context)
        Log.d(TAG, "BithdayReminderActionReceiver start()")

        analytics.birthdayReminderNotificationClicked()

        val startMainActivityIntent = Intent(context, MainActivity::class.java)
        // A receiver has no activity task of its own, so starting an activity from its context
        // needs FLAG_ACTIVITY_NEW_TASK.
        startMainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(startMainActivityIntent)
    }

    companion object {
        val TAG = "BithdayReminderActionReceiver"
    }
}
