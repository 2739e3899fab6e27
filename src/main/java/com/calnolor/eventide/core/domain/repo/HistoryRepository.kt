/*
 * Declares one suspending lookup that turns a month, day, language and option string into a Flow
 * of WikiEvents.
 */
package com.calnolor.eventide.core.domain.repo

import com.calnolor.eventide.core.domain.model.WikiEvents
import kotlinx.coroutines.flow.Flow

interface HistoryRepository {

    suspend fun getHistoricalEvents(
        historyMonth: Int,
        historyDay: Int,
        language: String,
        option: String
    ): Flow<WikiEvents>
}
