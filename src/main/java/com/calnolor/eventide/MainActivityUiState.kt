/*
 * Main screen state: Loading until preferences arrive, then Success carrying the loaded user
 * preferences.
 */
package com.calnolor.eventide

import com.calnolor.eventide.core.data.local.datastore.user.preferences.UserPreferences

sealed class MainActivityUiState {
    object Loading : MainActivityUiState()
    data class Success(val userPreferences: UserPreferences) : MainActivityUiState()
}
