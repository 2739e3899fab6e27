// Alarm notifications for reminders: what an alarm posts when it fires, the channel it posts on,
// and how both travel as extras to AlarmReceiver.
package de.lanrimex.smplr.smplralarm

import android.app.NotificationManager
import android.content.Intent
import androidx.core.content.IntentCompat

/**
 * Used as the channel name when none is set, and as the fallback when the name extra is missing.
 * AlarmReceiver uses the name as the channel id, so every alarm without a custom name shares this
 * one channel.
 */
private const val DEFAULT_CHANNEL_NAME = "smplr_alarm"
/**
 * Extra keys under which the put functions below store each field on the AlarmReceiver intent. The
 * matching get functions must read the same keys; renaming a key on one side only leaves the
 * reader with its defaults.
 */
private const val EXTRA_SMALL_ICON = "smplr_alarm_small_icon"
private const val EXTRA_TITLE = "smplr_alarm_title"
private const val EXTRA_BIG_TEXT = "smplr_alarm_big_text"
private const val EXTRA_AUTO_CANCEL = "smplr_alarm_auto_cancel"
private const val EXTRA_FIRST_BUTTON_TEXT = "smplr_alarm_first_button_text"
private const val EXTRA_FIRST_BUTTON_INTENT = "smplr_alarm_first_button_intent"
private const val EXTRA_DISMISSED_INTENT = "smplr_alarm_dismissed_intent"
private const val EXTRA_CHANNEL_IMPORTANCE = "smplr_alarm_channel_importance"
private const val EXTRA_CHANNEL_SHOW_BADGE = "smplr_alarm_channel_show_badge"
private const val EXTRA_CHANNEL_NAME = "smplr_alarm_channel_name"
private const val EXTRA_CHANNEL_DESCRIPTION = "smplr_alarm_channel_description"

/**
 * AlarmReceiver shows bigText twice: as the collapsed content text and in the expanded big-text
 * style. It adds the first button only when firstButtonIntent is non-null.
 */
data class AlarmNotification(
    val smallIcon: Int,
    val title: String,
    val bigText: String,
    val autoCancel: Boolean,
    val firstButtonText: String?,
    val firstButtonIntent: Intent?,
    val notificationDismissedIntent: Intent?,
)

/** The notification channel; its name doubles as the channel id. */
data class AlarmChannel(
    val importance: Int,
    val showBadge: Boolean,
    val name: String,
    val description: String,
)

/**
 * Runs block against a fresh builder, so any field the block never sets keeps the builder default:
 * icon 0, empty title and text, no auto-cancel, no button and no dismiss intent.
 */
fun alarmNotification(block: AlarmNotificationBuilder.() -> Unit): AlarmNotification =
    AlarmNotificationBuilder().apply(block).build()

/**
 * Same pattern for the channel. An empty block gives IMPORTANCE_DEFAULT, a shown badge,
 * DEFAULT_CHANNEL_NAME and an empty description.
 */
fun channel(block: AlarmChannelBuilder.() -> Unit): AlarmChannel =
    AlarmChannelBuilder().apply(block).build()

/**
 * The DSL marker stops a nested block from implicitly calling setters of an outer builder. Each
 * setter evaluates its lambda once, when it is called, so calling the same setter again overwrites
 * the earlier value.
 */
@SmplrAlarmDsl
class AlarmNotificationBuilder internal constructor() {
    private var iconRes = 0
    private var titleText = ""
    private var bigTextText = ""
    private var cancelOnTap = false
    /**
     * A button text without firstButtonIntent is carried along but never shown, because the
     * receiver adds the action only when an intent is present.
     */
    private var buttonText: String? = null
    private var buttonIntent: Intent? = null
    private var dismissedIntent: Intent? = null

    fun smallIcon(block: () -> Int) { iconRes = block() }
    fun title(block: () -> String) { titleText = block() }
    fun bigText(block: () -> String) { bigTextText = block() }
    fun autoCancel(block: () -> Boolean) { cancelOnTap = block() }
    fun firstButtonText(block: () -> String) { buttonText = block() }

    /** Broadcast when the first button is tapped. */
    fun firstButtonIntent(block: () -> Intent) { buttonIntent = block() }

    /** Broadcast when the notification is swiped away. */
    fun notificationDismissedIntent(block: () -> Intent) { dismissedIntent = block() }

    /**
     * Arguments are positional in AlarmNotification's constructor order, so reordering that
     * class's properties means changing this call too.
     */
    internal fun build() = AlarmNotification(
        iconRes, titleText, bigTextText, cancelOnTap, buttonText, buttonIntent, dismissedIntent
    )
}

@SmplrAlarmDsl
class AlarmChannelBuilder internal constructor() {
    /**
     * These defaults match the fallbacks in getAlarmChannel. A channel that is never configured
     * therefore reads back the same as one built from an empty block.
     */
    private var channelImportance = NotificationManager.IMPORTANCE_DEFAULT
    private var badge = true
    private var channelName = DEFAULT_CHANNEL_NAME
    private var channelDescription = ""

    fun importance(block: () -> Int) { channelImportance = block() }
    fun showBadge(block: () -> Boolean) { badge = block() }
    fun name(block: () -> String) { channelName = block() }
    fun description(block: () -> String) { channelDescription = block() }

    internal fun build() = AlarmChannel(channelImportance, badge, channelName, channelDescription)
}

/**
 * Null button text or intents are stored as null extras. getStringExtra and getIntentExtra then
 * return null on the reading side, so nullness survives the round trip.
 */
internal fun Intent.putAlarmNotification(notification: AlarmNotification): Intent =
    putExtra(EXTRA_SMALL_ICON, notification.smallIcon)
        .putExtra(EXTRA_TITLE, notification.title)
        .putExtra(EXTRA_BIG_TEXT, notification.bigText)
        .putExtra(EXTRA_AUTO_CANCEL, notification.autoCancel)
        .putExtra(EXTRA_FIRST_BUTTON_TEXT, notification.firstButtonText)
        .putExtra(EXTRA_FIRST_BUTTON_INTENT, notification.firstButtonIntent)
        .putExtra(EXTRA_DISMISSED_INTENT, notification.notificationDismissedIntent)

/**
 * Missing extras fall back to the builder defaults: 0 for the icon, empty strings for title and
 * text, and false for auto-cancel.
 */
internal fun Intent.getAlarmNotification() = AlarmNotification(
    smallIcon = getIntExtra(EXTRA_SMALL_ICON, 0),
    title = getStringExtra(EXTRA_TITLE).orEmpty(),
    bigText = getStringExtra(EXTRA_BIG_TEXT).orEmpty(),
    autoCancel = getBooleanExtra(EXTRA_AUTO_CANCEL, false),
    firstButtonText = getStringExtra(EXTRA_FIRST_BUTTON_TEXT),
    firstButtonIntent = getIntentExtra(EXTRA_FIRST_BUTTON_INTENT),
    notificationDismissedIntent = getIntentExtra(EXTRA_DISMISSED_INTENT),
)

internal fun Intent.putAlarmChannel(channel: AlarmChannel): Intent =
    putExtra(EXTRA_CHANNEL_IMPORTANCE, channel.importance)
        .putExtra(EXTRA_CHANNEL_SHOW_BADGE, channel.showBadge)
        .putExtra(EXTRA_CHANNEL_NAME, channel.name)
        .putExtra(EXTRA_CHANNEL_DESCRIPTION, channel.description)

/**
 * The name uses ?: instead of orEmpty, so a missing extra yields DEFAULT_CHANNEL_NAME and never an
 * empty channel id.
 */
internal fun Intent.getAlarmChannel() = AlarmChannel(
    importance = getIntExtra(EXTRA_CHANNEL_IMPORTANCE, NotificationManager.IMPORTANCE_DEFAULT),
    showBadge = getBooleanExtra(EXTRA_CHANNEL_SHOW_BADGE, true),
    name = getStringExtra(EXTRA_CHANNEL_NAME) ?: DEFAULT_CHANNEL_NAME,
    description = getStringExtra(EXTRA_CHANNEL_DESCRIPTION).orEmpty(),
)

/**
 * IntentCompat picks the typed or untyped platform call depending on the API level. The result is
 * null when the key is absent.
 */
internal fun Intent.getIntentExtra(key: String): Intent? =
    IntentCompat.getParcelableExtra(this, key, Intent::class.java)
