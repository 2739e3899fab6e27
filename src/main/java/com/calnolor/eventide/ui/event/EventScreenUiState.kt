/*
 * Immutable screen state holding the event list, which starts empty.
 */
package com.calnolor.eventide.ui.event

import com.calnolor.eventide.core.domain.model.EventDto

data class EventScreenUiState(
    val events: List<EventDto> = listOf()
)
