/*
 * Runs when the birthday reminder fires. If the contacts permission check passes, it loads
 * contacts through BirthdayReminderUtils. When any are found, it posts one reminder notice and
 * logs its receipt to analytics.
 */
package cards.davno.service

import android.Manifest.permission.READ_CONTACTS
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import cards.davno.data.Analytics
import cards.davno.ui.notice.NoticeFactory
import cards.davno.ui.notice.NoticeManager
import cards.davno.utils.BirthdayReminderUtils
import cards.davno.utils.PermissionsUtils

import dagger.android.AndroidInjection

import javax.inject.Inject

class BirthdayReminderBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var analytics: Analytics

    override fun onReceive(context: Context?, intent: Intent?) {
        AndroidInjection.inject(this, context)

        // A non-empty result counts as a missing permission and ends the receiver without a
        // notice.
        val permissionsForContactsNotGranted = PermissionsUtils.checkPermissions(context!!, READ_CONTACTS)

        if (permissionsForContactsNotGranted.isNotEmpty()) {
            return
        }

        val contacts = BirthdayReminderUtils.getContacts(context)

        // Null or empty contacts produce neither a notice nor an analytics event.
        if (contacts != null && contacts.isNotEmpty()) {
            NoticeManager.notify(NoticeFactory.createBirthdayRemindNotice(context, contacts))
            analytics.birthdayReminderNotificationReceived()
        }
    }

    companion object {
        val TAG = BirthdayReminderBroadcastReceiver::class.java.simpleName
    }

}
