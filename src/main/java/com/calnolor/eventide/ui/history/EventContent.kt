/*
 * Renders one entry of a historical-events timeline. A small card shows the event's year, and the
 * main body shows its name, its info text wrapped around a Glide-loaded image, and an optional row
 * of buttons. Two helpers turn an integer type code into JetLime point styling: the point
 * animation for code 2, and filled points for codes 1 and 4.
 */
package com.calnolor.eventide.ui.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.GlideImage
import com.pushpal.jetlime.EventPointAnimation
import com.pushpal.jetlime.EventPointType
import com.pushpal.jetlime.JetLimeEventDefaults

import eu.wewox.textflow.TextFlow
import eu.wewox.textflow.TextFlowObstacleAlignment

@Composable
fun ExtendedEventAdditionalContent(
    historicalEvent: HistoricalEvent,
    modifier: Modifier = Modifier
) {
    Card(modifier = modifier) {
        // fillMaxWidth together with TextAlign.Center centres the year across the card, whose own
        // width comes from the caller's modifier.
        Text(
            text = historicalEvent.year,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ExtendedEventContent(
    historicalEvent: HistoricalEvent,
    modifier: Modifier = Modifier
) {
    // wrapContentHeight lets the surface take the height of its column rather than stretching to
    // the height the caller allows.
    Surface(
        modifier = modifier.wrapContentHeight()
    ) {
        Column(
            modifier = Modifier.padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = historicalEvent.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 4.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )

            // The fixed 220dp width limits line length. Lines beside the 48dp image get about
            // 172dp, and lines below it get the full 220dp. Because size comes before padding, the
            // 4dp padding sits inside the 48dp box, and the clip rounds the padded area.
            TextFlow(
                text = historicalEvent.info,
                modifier = Modifier
                    .width(220.dp),
                obstacleAlignment = TextFlowObstacleAlignment.TopEnd,
                obstacle = {
                    GlideImage(
                        model = historicalEvent.images,
                        contentDescription = null,
                        modifier = Modifier
                            .size(48.dp)
                            .padding(start = 4.dp, bottom = 4.dp)
                            .clip(RoundedCornerShape(5)),
                        contentScale = ContentScale.Fit
                    )
                }
            )
            // When showActions is false, the column ends right after the info text, with no extra
            // top padding.
            if (historicalEvent.showActions) {
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Button(onClick = { }) {
                        Text("Future Action")
                    }
                    // The spacer keeps the two buttons 8dp apart.
                    Spacer(modifier = Modifier.width(8.dp))
                    Button(onClick = { }) {
                        Text("Future Action")
                    }
                }
            }
        }
    }
}

@Composable
fun decidePointAnimation(type: Int): EventPointAnimation? {
    // Only code 2 gets the default point animation. For example, code 3 returns null, as does any
    // other value.
    return if (type == 2) {
        JetLimeEventDefaults.pointAnimation()
    } else {
        null
    }
}

/**
 * Code 1 gives a point filled to 0.8 and code 4 one filled to 0.2. Every other code, including 2,
 * gets the default point, so styling and animation are chosen independently.
 */
fun Int.decidePointType(): EventPointType {
    return when (this) {
        1 -> EventPointType.filled(0.8f)
        4 -> EventPointType.filled(0.2f)
        else -> EventPointType.Default
    }
}
