/*
 * Both actions take the notification id from SMPLR_ALARM_REQUEST_ID, with -1 when the extra is
 * absent. The button cancels that notification; a swipe has already removed it, so it is only
 * logged.
 */
package com.calnolor.eventide.services.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import de.lanrimex.smplr.smplralarm.SMPLR_ALARM_REQUEST_ID
import timber.log.Timber

internal const val ACTION_DISMISS = "action_dismiss"
internal const val ACTION_NOTIFICATION_DISMISS = "action_notification_dismiss"

/** Handles the reminder notification's dismiss button and its swipe-away. */
class ActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notificationId = intent.getIntExtra(SMPLR_ALARM_REQUEST_ID, -1)
        // Any other action is ignored.
        when (intent.action) {
            ACTION_DISMISS -> NotificationManagerCompat.from(context).cancel(notificationId)
            ACTION_NOTIFICATION_DISMISS -> Timber.d("Reminder notification %d dismissed", notificationId)
        }
    }
}
