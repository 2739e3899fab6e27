/*
 * Holds the chosen theme as the app's AppTheme rather than the proto enum.
 */
package com.calnolor.eventide.core.data.local.datastore.user.preferences

import com.calnolor.eventide.core.utils.AppTheme

data class UserPreferences(val theme: AppTheme)
