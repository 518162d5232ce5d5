/*
 * Turns Notice objects into posted notifications, either through NotificationManagerCompat or as a
 * service's foreground notification. On Android O and later it first registers the notice's
 * channel if the system has none with that id, because a notification on an unknown channel is not
 * shown. deleteChannel removes a channel by id only when it exists.
 */
package cards.davno.ui.notice

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import timber.log.Timber

object NoticeManager {

    fun deleteChannel(context: Context, channelId: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        if (manager.getNotificationChannel(channelId) != null) {
            Timber.d("delete channel: $channelId")
            manager.deleteNotificationChannel(channelId)
        }
    }

    /**
     * The service must call this soon after being started in the foreground, or the system stops
     * it.
     */
    fun notifyForeground(service: Service, notice: Notice) {
        val postcardNotification = createNotification(notice)
        service.startForeground(notice.notificationId, postcardNotification)
    }

    fun notify(notice: Notice) {
        val notification = createNotification(notice)
        val notificationManager = NotificationManagerCompat.from(notice.context)
        notificationManager.notify(notice.notificationId, notification)
    }

    private fun createNotification(notice: Notice): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            checkNotificationChannel(notice)
        }
        return notice.builder.build()
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun checkNotificationChannel(notice: Notice) {
        val manager = notice.context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        // An existing channel is left untouched; its settings are not updated from the notice's
        // channel object.
        if (manager.getNotificationChannel(notice.channelId) == null) {
            notice.channel?.let { manager.createNotificationChannel(it) }
        }
    }
}
