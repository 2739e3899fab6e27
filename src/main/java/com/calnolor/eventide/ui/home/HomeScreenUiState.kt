/*
 * Immutable state for the home screen, holding the events it lists.
 */
package com.calnolor.eventide.ui.home

import com.calnolor.eventide.core.domain.model.EventDto

data class HomeScreenUiState(
    val events: List<EventDto> = emptyList()
)
