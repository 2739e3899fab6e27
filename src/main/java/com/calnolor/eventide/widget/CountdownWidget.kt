/*
 * Renders a home-screen countdown widget for one stored event. provideGlance gets the view model
 * through the Hilt entry point, reads the event id from the widget's Preferences state, loads the
 * event in a coroutine and hands it to WidgetContentView. WidgetContentView draws nothing until an
 * event arrives, then shows a row with an icon, the description, date and repeat label, and the
 * countdown with its day unit. The icon bitmap is loaded separately, and a bundled drawable shows
 * until it is ready. Tapping the widget opens MainActivity in a fresh task.
 */
package com.calnolor.eventide.widget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalState
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.calnolor.eventide.MainActivity
import com.calnolor.eventide.R
import com.calnolor.eventide.core.domain.model.EventDto
import com.calnolor.eventide.core.domain.model.EventFrequency
import com.calnolor.eventide.core.ui.composables.Countdown
import com.calnolor.eventide.core.ui.util.extensions.getContrastColor
import com.calnolor.eventide.core.utils.AssetUtils
import com.calnolor.eventide.core.utils.toSimpleString
import dagger.hilt.EntryPoints

class CountdownWidget() : GlanceAppWidget() {

    /**
     * Single mode composes one layout for whatever size the widget has, so the fixed dp sizes
     * below are not adapted per size.
     */
    override val sizeMode: SizeMode
        get() = SizeMode.Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {

        // The widget is not a Hilt injection target, so the view model is pulled from the
        // singleton graph through the entry point on each provideGlance call.
        val viewModel = EntryPoints.get(
            context.applicationContext,
            CountdownWidgetEntryPoint::class.java
        ).getViewModel()

        provideContent {

            // Starts as null, so the first composition shows empty content until the load below
            // finishes.
            var eventDto by remember { mutableStateOf<EventDto?>(null) }
            // The cast relies on the widget keeping Glance's default Preferences-based state;
            // another state definition would make it throw.
            val prefs = LocalState.current as Preferences
            // A widget whose eventId key was never written falls back to 0, and the repository is
            // queried with id 0.
            val eventId = prefs[longPreferencesKey("eventId")] ?: 0L

            // Keyed on eventId, so writing a new id to the widget state and updating it restarts
            // the load and replaces eventDto.
            LaunchedEffect(eventId) {
                eventDto = viewModel.getEvent(eventId)
            }

            GlanceTheme {
                WidgetContentView(eventDto = eventDto)
            }
        }
    }
}

/**
 * Lays out one event as a clickable row, or nothing at all while the event is still null.
 */
@Composable
fun WidgetContentView(eventDto: EventDto?) {
    // Returning here skips the remember and LaunchedEffect below, so they only start once an event
    // is present.
    if (eventDto == null) return

    var bitmap: Bitmap? by remember { mutableStateOf<Bitmap?>(null) }
    val context = LocalContext.current

    // Keyed on Unit, so the icon loads once when this content enters composition and is not
    // reloaded on later recompositions.
    LaunchedEffect(Unit) {
        bitmap = AssetUtils.getBitmap(context, iconName = eventDto.iconName)
    }

    // Get contrast color for text
    val textColor = Color(eventDto.backgroundColor.getContrastColor())

    // The row fills the widget at a 92dp height, uses the event's own color as background and
    // opens the app when tapped.
    Row(
        modifier = GlanceModifier
            .fillMaxSize()
            .height(92.dp) // Fixed standard height
            .background(
                Color(eventDto.backgroundColor)
            )
            .padding(4.dp)
            .clickable(
                onClick = actionStartActivity(
                    Intent(context, MainActivity::class.java).apply {
                        // NEW_TASK is required to start an activity from a widget's non-activity
                        // context, and CLEAR_TASK drops any existing task so MainActivity starts
                        // afresh.
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Event icon
        Column(
            modifier = GlanceModifier
                .size(50.dp)
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // While the bitmap is null or failed to load, the bundled event_6 drawable is shown
            // instead.
            Image(
                provider = bitmap?.let { ImageProvider(it) }
                    ?: ImageProvider(com.calnolor.eventide.core.R.drawable.event_6),
                contentDescription = "Event icon",
                modifier = GlanceModifier.size(42.dp),
                contentScale = ContentScale.Fit,
            )
        }

        // Event info
        Column(
            modifier = GlanceModifier
                .defaultWeight()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Description
            Text(
                text = eventDto.description,
                style = TextStyle(
                    color = ColorProvider(textColor),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )

            // Date
            Text(
                text = eventDto.eventDate.toSimpleString(dateFormat = "MMM dd, yyyy"),
                style = TextStyle(
                    color = ColorProvider(textColor),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                ),
            )


            // Frequency
            if (eventDto.frequency != EventFrequency.NOREPEAT) {
                // Only repeating events get this line, with the frequency label inserted into the
                // repeats string.
                Text(
                    text = context.getString(R.string.repeats, eventDto.frequency.label),
                    style = TextStyle(
                        color = ColorProvider(textColor),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                )
            }
        }

        // Countdown - more prominent
        Column(
            modifier = GlanceModifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Countdown supplies the text to show for the event date, and this lambda draws it
            // plus a unit label.
            Countdown(eventDto.eventDate) { text ->
                Text(
                    text = text,
                    style = TextStyle(
                        color = ColorProvider(textColor),
                        fontSize = 24.sp,
                        textAlign = TextAlign.Center,
                    ),
                )
                // The today text stands alone, so no day unit follows it.
                if (text != context.getString(R.string.today)) {
                    // Any other text is read as a day count: "1" picks the singular day string,
                    // while "5" or "0" picks days.
                    Text(
                        text = context.getString(
                            if (text.toInt() == 1) R.string.day else R.string.days
                        ),
                        style = TextStyle(
                            color = ColorProvider(textColor),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                }
            }
        }
    }
}
