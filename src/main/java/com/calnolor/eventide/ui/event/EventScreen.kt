/*
 * Shows the event list screen. EventScreen collects the view model's state and builds a click
 * handler that opens the editor for an event id. It passes the events and that handler to
 * EventList, which draws one EventRow per event in a lazy column. The preview uses a navigator
 * that ignores navigation calls.
 */
package com.calnolor.eventide.ui.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnolor.eventide.core.domain.model.EventDto
import com.calnolor.eventide.core.ui.composables.EventRow
import com.calnolor.eventide.core.ui.theme.AppTheme
import com.calnolor.eventide.ui.destinations.EditorScreenDestination
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator

@Destination
@RootNavGraph(start = true)
@Composable
fun EventScreen(navigator: DestinationsNavigator, model: EventViewModel = hiltViewModel()) {
    // Recomposes on each new state, and collection pauses while the screen's lifecycle is below
    // started.
    val viewState by model.state.collectAsStateWithLifecycle()
    val events = viewState.events

    // Keyed on navigator, so the same function instance survives recompositions until the
    // navigator changes.
    val onEventClick = remember(navigator) {
        fun(id: Long) {
            // The clicked event's id becomes the editor destination's argument.
            navigator.navigate(EditorScreenDestination(id))
        }
    }

    Box(
        modifier = Modifier.padding(
            vertical = 16.dp,
            horizontal = 8.dp
        ), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EventList(events, onEventClick)
        }
    }
}


@Composable
fun EventList(events: List<EventDto>, itemClick: (id: Long) -> Unit) {
    LazyColumn(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
        // Composes one row per event, and an empty list draws no rows. Each row keeps a remembered
        // wrapper keyed on itemClick, so the wrapper is rebuilt only when itemClick changes.
        items(events) { event ->
            val onEventClick = remember(itemClick) {
                fun(id: Long) {
                    itemClick(id)
                }
            }
            EventRow(event, onEventClick)
        }
    }
}

@Preview(showBackground = false)
@Composable
fun MainScreenPreview() {
    AppTheme {
        // The screen still builds its view model through hiltViewModel here.
        EventScreen(navigator = EmptyDestinationsNavigator)
    }
}
