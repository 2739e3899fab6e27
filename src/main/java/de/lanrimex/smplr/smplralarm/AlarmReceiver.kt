// Alarm delivery for reminders: posts the alarm's notification when AlarmManager fires it, then
// tells the app and marks the alarm inactive.
package de.lanrimex.smplr.smplralarm

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Rebuilds the notification, the channel and the extra intents entirely from the fired intent's
 * extras. The only other state it touches is the AlarmStore entry for the request code.
 */
class AlarmReceiver : BroadcastReceiver() {

    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {
        // The request code serves as the notification id and as the request code of every
        // PendingIntent built here. A later alarm with the same code therefore replaces this
        // notification and its pending intents.
        val requestId = intent.getIntExtra(SMPLR_ALARM_REQUEST_ID, 0)
        val notification = intent.getAlarmNotification()
        val channel = intent.getAlarmChannel()
        val notificationManager = NotificationManagerCompat.from(context)

        // Creating a channel whose id already exists does not change its importance. A new
        // importance under an existing name has no effect; the name serves as both id and label.
        notificationManager.createNotificationChannel(
            NotificationChannel(channel.name, channel.name, channel.importance).apply {
                description = channel.description
                setShowBadge(channel.showBadge)
            }
        )

        val builder = NotificationCompat.Builder(context, channel.name)
            .setSmallIcon(notification.smallIcon)
            .setContentTitle(notification.title)
            .setContentText(notification.bigText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.bigText))
            .setAutoCancel(notification.autoCancel)
        intent.getIntentExtra(EXTRA_CONTENT_INTENT)?.let {
            builder.setContentIntent(PendingIntent.getActivity(context, requestId, it, PENDING_FLAGS))
        }
        notification.firstButtonIntent?.let {
            builder.addAction(0, notification.firstButtonText, broadcast(context, requestId, it))
        }
        notification.notificationDismissedIntent?.let {
            builder.setDeleteIntent(broadcast(context, requestId, it))
        }
        notificationManager.notify(requestId, builder.build())

        // The app's received intent is copied before the request code is added, so the stored
        // extra itself is left unchanged.
        intent.getIntentExtra(EXTRA_ALARM_RECEIVED_INTENT)?.let {
            context.sendBroadcast(Intent(it).putExtra(SMPLR_ALARM_REQUEST_ID, requestId))
        }
        // Only the stored copy is marked inactive, which keeps the alarm in the list. If no entry
        // exists for the code, this step is skipped.
        AlarmStore.get(context, requestId)?.let { AlarmStore.put(context, it.copy(isActive = false)) }
    }

    /** Wraps a copy of [intent] that carries the request code, so its receiver knows the notification. */
    private fun broadcast(context: Context, requestId: Int, intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            requestId,
            Intent(intent).putExtra(SMPLR_ALARM_REQUEST_ID, requestId),
            PENDING_FLAGS
        )
}
