/*
 * Translates the theme between the app's AppTheme enum and the generated proto enum in both
 * directions, and builds UserPreferences from the proto message.
 */
package com.calnolor.eventide.core.data.mapper

import co.calnolor.moments.core.ProtoUserPreferences
import com.calnolor.eventide.core.data.local.datastore.user.preferences.UserPreferences
import com.calnolor.eventide.core.utils.AppTheme

fun ProtoUserPreferences.toLocalUserPreferences() = UserPreferences(theme = theme.toLocal())

fun AppTheme.toProto() = when (this) {
    AppTheme.Light -> ProtoUserPreferences.ProtoAppTheme.LIGHT
    AppTheme.Dark -> ProtoUserPreferences.ProtoAppTheme.DARK
    AppTheme.FollowSystem -> ProtoUserPreferences.ProtoAppTheme.FOLLOW_SYSTEM
}

fun ProtoUserPreferences.ProtoAppTheme.toLocal() = when (this) {
    ProtoUserPreferences.ProtoAppTheme.LIGHT -> AppTheme.Light
    ProtoUserPreferences.ProtoAppTheme.DARK -> AppTheme.Dark
    // UNRECOGNIZED arises when stored data holds an enum number this build does not know; it falls
    // back to FollowSystem.
    ProtoUserPreferences.ProtoAppTheme.FOLLOW_SYSTEM, ProtoUserPreferences.ProtoAppTheme.UNRECOGNIZED -> AppTheme.FollowSystem
}
