/*
 * Settings screen state: the last error text and the backup and restore progress flags.
 */
package com.calnolor.eventide.ui.settings

data class SettingsUiState(
    val error: String? = null,
    val backingUp: Boolean = false,
    val restoring: Boolean = false,
    val restored: Boolean = false
)
