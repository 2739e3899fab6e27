/*
 * Shows a history screen driven by HistoryViewModel's state: a centered spinner while loading,
 * then a single-select row of four category chips above a JetLime timeline of state.groupedEvents.
 * Tapping a chip other than state.category asks the view model to load that category. The
 * resulting state comes back through collectAsStateWithLifecycle, and recomposition redraws the
 * chips, the selection and the timeline from it. Each timeline item has a main part and a side
 * part, and each shows a Toast naming the item's index when clicked.
 */
package com.calnolor.eventide.ui.history

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnolor.eventide.core.ui.composables.Chipgroup
import com.pushpal.jetlime.EventPointType
import com.pushpal.jetlime.EventPosition
import com.pushpal.jetlime.ItemsList
import com.pushpal.jetlime.JetLimeColumn
import com.pushpal.jetlime.JetLimeDefaults
import com.pushpal.jetlime.JetLimeEventDefaults
import com.pushpal.jetlime.JetLimeExtendedEvent

@Composable
internal fun HistoryScreen(
    modifier: Modifier = Modifier,
    model: HistoryViewModel = hiltViewModel()
) {
    // The delegate makes every read of state go through the collected State, so any new state from
    // the view model recomposes this screen. Collection follows the lifecycle instead of running
    // while the screen is in the background.
    val state by model.state.collectAsStateWithLifecycle()
    // Captured once here so the click lambdas inside the timeline items can build their Toasts
    // without reading a composition local.
    val context = LocalContext.current
    Surface(
        modifier = modifier.fillMaxSize()
    ) {
        // Box children are drawn in declaration order, so the Column below is laid over the
        // centered spinner rather than replacing it.
        Box(
            contentAlignment = Alignment.Center
        ) {
            // Only the spinner depends on loading. The chips and timeline still render with
            // whatever category and events the state currently holds.
            if (state.loading) {
                CircularProgressIndicator(
                    modifier = Modifier.width(64.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
            }
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Keyed on state so the lambda is rebuilt after every state change. Without that
                // key, it would compare taps against a stale category.
                val onSingleSelect: (String) -> Unit =  remember(state, model) {
                    {
                        // Tapping the chip that is already selected does nothing. With category
                        // "Births", tapping "Births" makes no call, while tapping "Deaths" calls
                        // getHistoricalEvents("Deaths").
                        if (it != state.category) {
                            model.getHistoricalEvents(it)
                        }
                    }
                }
                // cycle through births, deaths, events, holidays
                Chipgroup(
                    listOf("Births", "Deaths", "Events", "Holidays"),
                    singleSelect = true,
                    modifier = Modifier.padding(8.dp),
                    selectedItems = listOf(state.category),
                    onChipClick = onSingleSelect
                )

                // JetLimeColumn calls this for each item with its index and position. The index
                // feeds both the point animation choice and the Toast text, and the position feeds
                // the event style.
                val content: @Composable (
                    index: Int,
                    event: HistoricalEvent,
                    eventPosition: EventPosition
                ) -> Unit =
                    { index, extendedEvent, eventPosition ->

                        val style = JetLimeEventDefaults.eventStyle(
                            pointAnimation = decidePointAnimation(index),
                            position = eventPosition,
                            pointType = EventPointType.Default
                        )
                        JetLimeExtendedEvent(
                            style = style,
                            additionalContent = {
                                ExtendedEventAdditionalContent(
                                    historicalEvent = extendedEvent,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // Handle the click event here
                                            Toast
                                                .makeText(
                                                    context,
                                                    "Clicked on additional content: $index",
                                                    Toast.LENGTH_SHORT
                                                )
                                                .show()
                                        })
                            },
                            additionalContentMaxWidth = 88.dp
                        ) {
                            // The trailing lambda fills the main content slot of the extended
                            // event, beside the additional content capped at 88.dp.
                            ExtendedEventContent(
                                modifier = Modifier
                                    .clickable {
                                        // Handle the click event here
                                        Toast
                                            .makeText(
                                                context,
                                                "Clicked on content: $index",
                                                Toast.LENGTH_SHORT
                                            )
                                            .show()
                                    },
                                historicalEvent = extendedEvent,
                            )
                        }
                    }
                // Padding is applied on the top and sides only, so the timeline's last item can
                // reach the bottom edge.
                val eventsModifier = Modifier
                    .padding(
                        top = 16.dp,
                        start = 16.dp,
                        end = 16.dp
                    )
                // Items are keyed by event.id, so each item's identity follows its event rather
                // than its place in the list when groupedEvents changes.
                JetLimeColumn(
                    itemsList = ItemsList(state.groupedEvents),
                    modifier = eventsModifier,
                    style = JetLimeDefaults.columnStyle(
                        contentDistance = 24.dp,
                    ),
                    key = { _, event -> event.id },
                    itemContent = content
                )

            }
        }
    }

}

/**
 * The preview calls HistoryScreen with its default arguments, so the view model comes from
 * hiltViewModel().
 */
@Preview("EventContent - multiple", device = Devices.PIXEL_3)
@Composable
private fun PreviewHistoryScreen() {
    HistoryScreen()
}
