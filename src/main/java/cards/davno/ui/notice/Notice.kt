/*
 * Holds what is needed to post one notification: its id, the context, the channel id and a
 * NotificationCompat.Builder already given a small icon and title. NoticeFactory adds more builder
 * settings, and NoticeManager builds and posts it.
 */
package cards.davno.ui.notice

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

class Notice {
    val notificationId: Int
    val context: Context
    val channelId: String
    /**
     * Set only by the channel constructor. On Android O and later, NoticeManager registers this
     * channel if none with channelId exists yet.
     */
    var channel: NotificationChannel? = null
    val builder: NotificationCompat.Builder

    @TargetApi(Build.VERSION_CODES.O)
    constructor(notificationId: Int, context: Context,
                channel: NotificationChannel, smallIcon: Int, title: String?) {
        this.notificationId = notificationId
        this.context = context

        channelId = channel.id

        builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
        this.channel = channel
    }

    /**
     * Used below Android O, where no NotificationChannel object can be built, so channel stays
     * null.
     */
    constructor(notificationId: Int, context: Context,
                channelId: String, smallIcon: Int, title: String?) {
        this.notificationId = notificationId
        this.context = context
        this.channelId = channelId

        builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
    }
}
