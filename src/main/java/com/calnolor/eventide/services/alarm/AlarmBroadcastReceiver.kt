package com.calnolor.eventide.services.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import de.lanrimex.smplr.smplralarm.SMPLR_ALARM_REQUEST_ID
import timber.log.Timber

/** Receives the broadcast the alarm library sends when a reminder alarm fires. */
class AlarmBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Timber.i("Reminder alarm %d fired", intent.getIntExtra(SMPLR_ALARM_REQUEST_ID, -1))
    }
}
