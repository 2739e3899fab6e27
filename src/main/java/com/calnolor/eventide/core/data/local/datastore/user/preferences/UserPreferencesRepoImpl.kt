/*
 * Wraps the preferences data source so callers see app types instead of proto ones: reads map each
 * proto value emitted by the data source through the mappers, and theme writes convert to the
 * proto enum first.
 */
package com.calnolor.eventide.core.data.local.datastore.user.preferences

import com.calnolor.eventide.core.data.mapper.toLocal
import com.calnolor.eventide.core.data.mapper.toLocalUserPreferences
import com.calnolor.eventide.core.data.mapper.toProto
import com.calnolor.eventide.core.utils.AppTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserPreferencesRepoImpl @Inject constructor(
    private val userPreferencesDataSource: UserPreferencesDataSource
) : UserPreferencesRepo {
    /**
     * The conversion runs on each emission for every collector, because Flow.map only defines the
     * transformation.
     */
    override val userPreferencesData = userPreferencesDataSource
        .getUserPreferencesData().map { proto ->
            proto.toLocalUserPreferences()
        }

    override suspend fun setTheme(theme: AppTheme) {
        userPreferencesDataSource.setProtoTheme(theme = theme.toProto())
    }

    override fun getTheme(): Flow<AppTheme> {
        return userPreferencesDataSource.getProtoTheme().map { it.toLocal() }
    }
}
