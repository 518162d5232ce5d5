/*
 * Builds ready-to-post Notice objects for two cases: a saved postcard image, whose tap opens the
 * image in a viewer, and a birthday reminder, whose tap broadcasts to
 * BirthdayReminderActionReceiver. Both go through createNotice. On Android O and later it attaches
 * a high-importance channel; on older versions it sets default sound, vibration and lights plus
 * high priority. Each public method takes a fresh id from a counter kept in default shared
 * preferences, so a new notice gets a different id from the last one.
 */
package cards.davno.ui.notice

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.preference.PreferenceManager

import androidx.core.app.NotificationCompat

import cards.davno.R
import cards.davno.domain.model.PhoneContact
import cards.davno.service.BirthdayReminderActionReceiver
import cards.davno.utils.BirthdayReminderUtils

object NoticeFactory {

    /**
     * Preference key for the last id handed out; the value survives app restarts.
     */
    private const val KEY_LAST_NOTIFY_ID = "last_notify_id"
    private const val importantChannelId = "important_channel_id"
    private const val importantChannelName = "Important notifications"

    /**
     * Reads the stored id (default 1), adds one and saves it with apply, so the first call returns
     * 2 and the next returns 3. At Int.MAX_VALUE the addition wraps to Int.MIN_VALUE.
     */
    private fun getNextId(context: Context): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val lastId = prefs.getInt(KEY_LAST_NOTIFY_ID, 1)

        val nextId = lastId + 1

        prefs.edit()
                .putInt(KEY_LAST_NOTIFY_ID, nextId)
                .apply()

        return nextId
    }

    fun createPostcardSavedNotice(context: Context, imageFilePath: String): Notice {
        val title = context.getString(R.string.app_name)
        val description = context.getString(R.string.postcard_saved, imageFilePath)

        return createImportantNotice(
                context,
                getNextId(context),
                R.drawable.notify_saved_postcard,
                title,
                description,
                imageFilePath
        )
    }

    /**
     * On O and later the channel object rides on the notice for NoticeManager to register. Below
     * O, importance comes from builder defaults and priority instead. The JELLY_BEAN check only
     * matters on versions older than that.
     */
    private fun createNotice(context: Context, notificationId: Int, smallIcon: Int, title: String): Notice {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Notice(notificationId, context, createImportantChannel(), smallIcon, title)
        } else {
            val notice = Notice(notificationId, context, importantChannelId, smallIcon, title)
            notice.builder.setDefaults(NotificationCompat.DEFAULT_ALL)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notice.builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            }
            return notice
        }
    }

    private fun createImportantNotice(context: Context, notificationId: Int, smallIcon: Int, title: String, description: String,
                                      imagePath: String): Notice {
        val notice = createNotice(context, notificationId, smallIcon, title)
        notice.builder.setContentText(description)
        notice.builder.setContentIntent(createContentIntent(context, imagePath))
        return notice
    }

    /**
     * Only builds the channel object; registering it is left to NoticeManager when the channel is
     * absent.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createImportantChannel(): NotificationChannel {
        return NotificationChannel(importantChannelId, importantChannelName,
                NotificationManager.IMPORTANCE_HIGH)
    }

    private fun createContentIntent(context: Context, imagePath: String): PendingIntent {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(Uri.parse("file://$imagePath"), "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Request code 0 with FLAG_UPDATE_CURRENT: the image path is the intent's data, so each saved
        // file gets its own PendingIntent, and a second notice for the same file reuses it.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * The whole list goes to BirthdayReminderUtils for one description text, and the launcher icon
     * serves as the small icon.
     */
    fun createBirthdayRemindNotice(context: Context, birthdayList: List<PhoneContact>): Notice {
        val title = context.getString(R.string.app_name)
        val description = BirthdayReminderUtils.generateNotificationText(context, birthdayList)

        return createReminderImportantNotice(
                context,
                getNextId(context),
                R.mipmap.ic_launcher,
                title,
                description
        )
    }

    /**
     * Request code 0 and an explicit intent with no extras mean every reminder notice shares one
     * broadcast PendingIntent. Auto-cancel dismisses the notice when tapped, and BigTextStyle lets
     * a long description expand beyond one line.
     */
    private fun createReminderImportantNotice(context: Context, notificationId: Int, smallIcon: Int, title: String,
                                              description: String): Notice {
        val notice = createNotice(context, notificationId, smallIcon, title)

        val pendingIntent = PendingIntent.getBroadcast(context, 0,
                Intent(context, BirthdayReminderActionReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT)
        notice.builder.setContentText(description)
        notice.builder.setContentIntent(pendingIntent)
        notice.builder.setAutoCancel(true)

        notice.builder.setStyle(NotificationCompat.BigTextStyle()
                .bigText(description))

        return notice
    }
}
