/*
 * Groups the editor, home and settings destinations into one navigation graph with route "app",
 * which opens on the home screen.
 */
package com.calnolor.eventide.ui

import com.calnolor.eventide.ui.destinations.AppTypedDestination
import com.calnolor.eventide.ui.destinations.EditorScreenDestination
import com.calnolor.eventide.ui.destinations.HomeScreenDestination
import com.calnolor.eventide.ui.destinations.SettingsScreenDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object AppNavGraph : NavGraphSpec {

    override val route = "app"
    /**
     * Each destination is keyed by its full route pattern, so the editor sits under
     * "editor_screen/{eventId}"; if two routes were equal, associateBy would keep only the last.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<AppTypedDestination<*>>(
        EditorScreenDestination,
        HomeScreenDestination,
        SettingsScreenDestination
    ).associateBy { it.route }

    override val startRoute: Route = HomeScreenDestination
}
