package com.calnolor.eventide.ui.event

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator

// Event screen with a navigator that ignores all navigation calls
internal val eventScreenPreview: @Composable () -> Unit = {
    EventScreen(EmptyDestinationsNavigator)
}
