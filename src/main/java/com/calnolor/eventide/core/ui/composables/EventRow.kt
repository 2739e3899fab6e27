/*
 * Wraps EventItemContent in a full-width Card spaced 4 dp from its neighbours.
 */
package com.calnolor.eventide.core.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnolor.eventide.core.domain.model.EventDto
import com.calnolor.eventide.widget.EventItemContent

/**
 * A tap hands the event's id to onClick.
 */
@Composable
fun EventRow(event: EventDto, onClick: (Long) -> Unit) {
    // padding comes before clickable, so the 4 dp margin around the card does not react to taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clickable { onClick(event.id) }
    ) {
        EventItemContent(data = event)
    }
}
