/*
 * Settings button for a top bar; the icon carries a localized content description for screen
 * readers.
 */
package com.calnolor.eventide.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnolor.eventide.R
import com.calnolor.eventide.ui.destinations.SettingsScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun TopBarActions(navigator: DestinationsNavigator) {
    // navigate pushes the settings screen onto the back stack, so Back returns here.
    IconButton(onClick = { navigator.navigate(SettingsScreenDestination) }) {
        Icon(Icons.Filled.Settings, contentDescription = stringResource(id = R.string.settings))
    }
}
