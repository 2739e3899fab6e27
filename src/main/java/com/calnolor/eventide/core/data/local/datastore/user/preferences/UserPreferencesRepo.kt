/*
 * Exposes preferences in app types: a snapshot flow, a theme flow and a suspending theme setter.
 */
package com.calnolor.eventide.core.data.local.datastore.user.preferences

import com.calnolor.eventide.core.utils.AppTheme
import kotlinx.coroutines.flow.Flow

interface UserPreferencesRepo {
    val userPreferencesData: Flow<UserPreferences>

    suspend fun setTheme(theme: AppTheme)

    fun getTheme(): Flow<AppTheme>
}
