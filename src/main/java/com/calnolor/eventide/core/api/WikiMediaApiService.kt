package com.calnolor.eventide.core.api

import com.calnolor.eventide.core.domain.model.WikiEvents
import com.skydoves.sandwich.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The feed's on-this-day endpoint; option is a category ("births", "events", ...) or "all".
 */
interface WikiMediaApiService {
    @GET("{language}/onthisday/{option}/{historyMonth}/{historyDay}")
    suspend fun getWikimediaPage(
        @Path("historyMonth") historyMonth: Int,
        @Path("historyDay") historyDay: Int,
        @Path("language") language: String,
        @Path("option") option: String,
    ): ApiResponse<WikiEvents>
}
