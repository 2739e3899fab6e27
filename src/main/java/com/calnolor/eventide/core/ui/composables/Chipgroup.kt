/*
 * Chips wrap in a FlowRow 8 dp apart; the highlighted set is local state, so a tap shows at once,
 * before the caller reacts to onChipClick.
 */
package com.calnolor.eventide.core.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One chip per item. With singleSelect a tap selects only that chip; otherwise it toggles it. Each
 * tap is reported through onChipClick.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Chipgroup(
    items: List<String>,
    singleSelect: Boolean,
    modifier: Modifier = Modifier,
    selectedItems: List<String> = emptyList(),
    onChipClick: (String) -> Unit
) {
    // Keyed on selectedItems: a caller list that differs from the last one resets the local
    // selection, while an equal list keeps local changes.
    var selected by remember(selectedItems) { mutableStateOf(selectedItems) }
    FlowRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEach { item ->
            FilterChip(
                selected = item in selected,
                onClick = {
                    selected = when {
                        // Tapping the chip that is already selected keeps it selected: with ["A"]
                        // chosen, tapping A again still gives ["A"].
                        singleSelect -> listOf(item)
                        // With ["A", "B"] selected, tapping A leaves ["B"]; tapping C instead
                        // would give ["A", "B", "C"].
                        item in selected -> selected - item
                        else -> selected + item
                    }
                    onChipClick(item)
                },
                label = { Text(item) }
            )
        }
    }
}
