/*
 * Loads the history events for today's month and day when the model is created, and exposes them
 * as a single StateFlow of HistoryScreenUiState. Each repository emission is passed through
 * fromWikimediaEvent and replaces the whole state, showing the "selected" list.
 * getHistoricalEvents then switches the visible list by category, using the map that is already
 * loaded.
 */
package com.calnolor.eventide.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnolor.eventide.core.domain.repo.HistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(private val historyRepository: HistoryRepository) :
    ViewModel() {

    private val _state = MutableStateFlow(HistoryScreenUiState())
    val state = _state.asStateFlow()
    init {
        fetchHistoricalEvents()
    }

    private fun fetchHistoricalEvents() {
        viewModelScope.launch {
            val currentDate = LocalDate.now()
            _state.update { it.copy(loading = true) }
            // Requests every category at once, so later category switches need no new fetch.
            val eventCategory = "all"
            historyRepository.getHistoricalEvents(
                historyMonth = currentDate.monthValue,
                historyDay = currentDate.dayOfMonth,
                language = "en",
                option = eventCategory
            ).collect {
                val map = fromWikimediaEvent(it)
                // Building a fresh state rather than copying resets category to its default
                // "selected", which matches the list chosen here.
                _state.value = HistoryScreenUiState(
                    allEvents = map,
                    groupedEvents = map["selected"] ?: listOf(),
                    loading = false
                )
            }
        }
    }

    /**
     * Reads only the already loaded map; before the first emission it yields an empty list and
     * leaves loading as the fetch set it.
     */
    fun getHistoricalEvents(category: String) {
        val events = _state.value.allEvents
        // Keys are looked up in lowercase, e.g. "Births" reads "births", while the caller's
        // original spelling is stored as category.
        val formattedCategory = category.lowercase()
        val grouped = events[formattedCategory]
        _state.update { it.copy(groupedEvents = grouped ?: listOf(), category = category) }
    }
}
