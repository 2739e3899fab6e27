/*
 * Exposes the event screen's state: construction starts collecting the repository's event list,
 * and each distinct emission replaces the whole state. The UI reads the read-only state, and only
 * this class writes to it.
 */
package com.calnolor.eventide.ui.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnolor.eventide.core.domain.repo.EventRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class EventViewModel @Inject constructor(
    private val eventRepository: EventRepository
) : ViewModel() {

    private val _state: MutableStateFlow<EventScreenUiState> = MutableStateFlow(EventScreenUiState())
    val state: StateFlow<EventScreenUiState> = _state.asStateFlow()

    init {
        fetchEvents()
    }

    private fun fetchEvents(){
        // Collection is cancelled when viewModelScope is cancelled, which happens when the
        // ViewModel is cleared.
        viewModelScope.launch {
            // Skips any list equal to the previous one, which avoids redundant state replacements.
            eventRepository.allEvents()
                .distinctUntilChanged()
                .collect { events ->
                    _state.value = EventScreenUiState(
                        events = events
                    )
                }
        }
    }
}
