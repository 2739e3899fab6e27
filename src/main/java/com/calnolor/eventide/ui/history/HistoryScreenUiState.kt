/*
 * Screen state: all loaded categories, the visible list, its category name and a loading flag.
 */
package com.calnolor.eventide.ui.history

data class HistoryScreenUiState(
    val allEvents: Map<String, List<HistoricalEvent>> = mapOf(),
    val groupedEvents: List<HistoricalEvent> = listOf(),
    val category: String = "selected",
    val loading: Boolean = true
)
