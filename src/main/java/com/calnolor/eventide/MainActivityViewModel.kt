/*
 * Turns the repository's preferences flow into main activity UI state, starting in Loading and
 * emitting Success for each preferences value.
 */
package com.calnolor.eventide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnolor.eventide.core.data.local.datastore.user.preferences.UserPreferencesRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    userPreferencesRepo: UserPreferencesRepo
) : ViewModel() {

    /**
     * WhileSubscribed(5_000) keeps the upstream collection running for five seconds after the last
     * collector leaves, so a brief gap such as a configuration change does not restart it. The
     * latest value stays cached.
     */
    val uiState: StateFlow<MainActivityUiState> = userPreferencesRepo
        .userPreferencesData
        .map { MainActivityUiState.Success(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = MainActivityUiState.Loading,
        )
}
