/*
 * Fetches one day's historical events from the Wikimedia feed service and returns them as a cold
 * Flow. Each collection sends one request for the given month, day, language and option. A Success
 * response is emitted as a single WikiEvents value. Error and Exception results are printed and
 * nothing is emitted, so the flow then completes empty.
 */
package com.calnolor.eventide.core.data.repo

import com.calnolor.eventide.core.api.WikiMediaApiService
import com.calnolor.eventide.core.domain.model.WikiEvents
import com.calnolor.eventide.core.domain.repo.HistoryRepository
import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class HistoryRepositoryImpl @Inject constructor(
    private val apiService: WikiMediaApiService
) : HistoryRepository {

    override suspend fun getHistoricalEvents(
        historyMonth: Int,
        historyDay: Int,
        language: String,
        option: String
    ): Flow<WikiEvents> {
        // flowOn moves the request and the response handling onto Dispatchers.IO, so the flow can
        // be collected from the main thread.
        return flow {
            val response =
                apiService.getWikimediaPage(
                    historyMonth = historyMonth,
                    historyDay = historyDay,
                    language = language,
                    option = option,
                )

            // TODO: Handle different scenarios
            when (response) {
                is ApiResponse.Success -> emit(response.data)
                is ApiResponse.Failure.Error -> println(response.payload)
                is ApiResponse.Failure.Exception -> println(response.throwable)
            }
        }.flowOn(Dispatchers.IO)
    }
}
