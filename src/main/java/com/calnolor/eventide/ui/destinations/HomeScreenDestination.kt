/*
 * Home screen destination, with no arguments. Its route is just its base route, and its content
 * renders HomeScreen with the navigator.
 */
package com.calnolor.eventide.ui.destinations

import androidx.compose.runtime.Composable
import com.calnolor.eventide.ui.home.HomeScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object HomeScreenDestination : AppDirectionDestination {

    override val baseRoute: String = "home_screen"

    override val route: String = baseRoute

    /**
     * The object is itself the Direction, so calling it returns the object.
     */
    operator fun invoke(): Direction = this


    @Composable
    override fun DestinationScope<Unit>.Content() {
        HomeScreen(
            navigator = destinationsNavigator
        )
    }
}
