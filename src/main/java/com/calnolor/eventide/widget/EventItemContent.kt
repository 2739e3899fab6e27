/*
 * Draws one row on the event's background colour: a 42 dp icon loaded by Glide from the assets, a
 * column with the bold description and the formatted date, and the Countdown text at the end. All
 * three texts share the event's text colour.
 */
package com.calnolor.eventide.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.calnolor.eventide.R
import com.calnolor.eventide.core.domain.model.EventDto
import com.calnolor.eventide.core.ui.composables.Countdown
import com.calnolor.eventide.core.utils.AssetUtils
import com.calnolor.eventide.core.utils.toSimpleString

/**
 * An event in the event's own colours: icon, description, date and the days left.
 */
@Composable
fun EventItemContent(data: EventDto) {
    // Color(Int) reads the stored int as ARGB.
    val textColor = Color(data.textColor)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(data.backgroundColor))
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        GlideImage(
            model = AssetUtils.fullPath(data.iconName),
            contentDescription = stringResource(R.string.event_icon),
            modifier = Modifier.size(42.dp)
        )
        // weight(1f) gives the column whatever width the icon and countdown leave, so a long
        // description wraps instead of pushing the countdown out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
        ) {
            Text(
                text = data.description,
                color = textColor,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            // ofPattern uses the device locale, so the month abbreviation follows the device
            // language.
            Text(
                text = data.eventDate.toSimpleString("MMM dd, yyyy"),
                color = textColor,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // Countdown's text must be either the today string or a whole number of days, since toInt
        // needs a number: "1" reads "1 day" and "5" reads "5 days".
        Countdown(data.eventDate) { text ->
            val today = stringResource(R.string.today)
            Text(
                text = if (text == today) today else "$text " +
                    stringResource(if (text.toInt() == 1) R.string.day else R.string.days),
                color = textColor,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
