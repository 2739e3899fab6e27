/*
 * Runs backup and restore of app storage against a given Uri and publishes progress and outcome as
 * a SettingsUiState flow. Each action launches in viewModelScope, sets its progress flag, calls
 * StorageService with the application context, then clears the flag. If the call throws, a shared
 * exception handler stores the message and clears both flags instead.
 */
package com.calnolor.eventide.ui.settings

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnolor.eventide.core.storage.StorageService

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class SettingsViewModel @Inject constructor(
    private val storageService: StorageService,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _state = MutableStateFlow(SettingsUiState())
    val state: StateFlow<SettingsUiState> = _state.asStateFlow()

    // Reports failures through the UI state and clears the progress flags
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        _state.update {
            it.copy(
                error = exception.message,
                backingUp = false,
                restoring = false
            )
        }
        Timber.e(exception, exception.message)
    }

    fun backUp(uri: Uri) {
        // If the backup call throws, the following update never runs, so the handler is what
        // resets backingUp.
        viewModelScope.launch(coroutineExceptionHandler) {
            _state.update { it.copy(backingUp = true) }
            storageService.packZipFileAndBackup(context, uri)
            _state.update { it.copy(backingUp = false) }
        }
    }

    fun restore(uri: Uri) {
        viewModelScope.launch(coroutineExceptionHandler) {
            _state.update { it.copy(restoring = true) }
            val isSuccessful = storageService.restore(context, uri)
            // restored mirrors the returned result, and a false result sets no error.
            _state.update { it.copy(restoring = false, restored = isSuccessful) }
        }
    }
}
