/*
 * Exposes the repository's events as a StateFlow of HomeScreenUiState. Each emission from
 * allEvents replaces the whole state with a fresh HomeScreenUiState holding only that list.
 */
package com.calnolor.eventide.widget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnolor.eventide.core.domain.repo.EventRepository
import com.calnolor.eventide.ui.home.HomeScreenUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The events the widget can count down to, kept up to date with the database.
 */
class WidgetConfigViewModel @Inject constructor(
    private val eventRepository: EventRepository
) : ViewModel() {

    private val _state = MutableStateFlow(HomeScreenUiState())
    val state: StateFlow<HomeScreenUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // The collection runs in viewModelScope, so it stops when the ViewModel is cleared.
            // Until the first emission arrives, state holds a default HomeScreenUiState.
            eventRepository.allEvents().collect { events ->
                _state.value = HomeScreenUiState(events = events)
            }
        }
    }
}
