/*
 * Settings screen destination, with no arguments. Its route equals its base route, and its content
 * renders SettingsScreen with the navigator.
 */
package com.calnolor.eventide.ui.destinations

import androidx.compose.runtime.Composable
import com.calnolor.eventide.ui.settings.SettingsScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SettingsScreenDestination : AppDirectionDestination {

    override val baseRoute: String = "settings_screen"

    override val route: String = baseRoute

    /**
     * The object is itself the Direction, so calling it returns the object.
     */
    operator fun invoke(): Direction = this


    @Composable
    override fun DestinationScope<Unit>.Content() {
        SettingsScreen(
            navigator = destinationsNavigator
        )
    }
}
