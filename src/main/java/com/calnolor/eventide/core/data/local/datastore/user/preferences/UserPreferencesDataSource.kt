/*
 * Raw access to the ProtoUserPreferences DataStore; both read methods pass its flow through
 * without converting it.
 */
package com.calnolor.eventide.core.data.local.datastore.user.preferences

import androidx.datastore.core.DataStore
import co.calnolor.moments.core.ProtoUserPreferences
import co.calnolor.moments.core.copy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserPreferencesDataSource @Inject constructor(
    private val userPreferences: DataStore<ProtoUserPreferences>
) {
    fun getUserPreferencesData(): Flow<ProtoUserPreferences> = userPreferences.data

    suspend fun setProtoTheme(theme: ProtoUserPreferences.ProtoAppTheme) {
        // updateData runs the transform atomically against the latest stored value, and copy keeps
        // every other field as stored.
        userPreferences.updateData { it.copy { this.theme = theme } }
    }

    fun getProtoTheme(): Flow<ProtoUserPreferences.ProtoAppTheme> = userPreferences.data.map { it.theme }
}
