/*
 * Root graph "root" owns no destinations and only nests AppNavGraph, which is also its start
 * route.
 */
package com.calnolor.eventide.ui.navigation

import com.calnolor.eventide.ui.AppNavGraph
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec

object RootNavGraph : NavGraphSpec {
    override val route: String = "root"

    /**
     * Empty because every screen is reached through the nested graph.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = emptyMap()

    override val startRoute: AppNavGraph = AppNavGraph

    override val nestedNavGraphs: List<AppNavGraph> = listOf(AppNavGraph)
}
