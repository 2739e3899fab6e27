package com.calnolor.eventide.core.utils

/**
 * The theme the user keeps in the preferences; FollowSystem takes the device's light or dark mode.
 */
enum class AppTheme {
    Light,
    Dark,
    FollowSystem
}
