/*
 * The editor screen destination takes one required Long argument, eventId, carried in the route
 * path. Callers build a Direction from a raw id or from EditorScreenArgs. On arrival, argsFrom
 * rebuilds the arguments from a Bundle or a SavedStateHandle, and Content shows EditorScreen with
 * the destination's navigator.
 */
package com.calnolor.eventide.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.calnolor.eventide.ui.editor.EditorScreen
import com.calnolor.eventide.ui.navigation.EditorScreenArgs
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object EditorScreenDestination : AppTypedDestination<EditorScreenArgs> {

    override val baseRoute: String = "editor_screen"

    /**
     * The {eventId} placeholder must match the name declared in arguments and the key read in both
     * argsFrom overloads.
     */
    override val route: String = "$baseRoute/{eventId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("eventId") {
                this.type = DestinationsLongNavType
            }
        )

    override fun invoke(navArgs: EditorScreenArgs): Direction = this(navArgs.eventId)

    /**
     * The serialized id fills the {eventId} slot, so navigating with 42 gives a route whose last
     * segment encodes 42.
     */
    operator fun invoke(eventId: Long): Direction = Direction(
        route = "$baseRoute/${DestinationsLongNavType.serializeValue(eventId)}",
    )

    @Composable
    override fun DestinationScope<EditorScreenArgs>.Content() {
        EditorScreen(
            navigator = destinationsNavigator
        )
    }

    /**
     * A missing eventId throws instead of falling back to a default, because the argument is
     * declared without one; the SavedStateHandle overload follows the same rule.
     */
    override fun argsFrom(bundle: Bundle?) = EditorScreenArgs(
        eventId = DestinationsLongNavType.safeGet(bundle, "eventId") ?: throw RuntimeException(
            "'eventId' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) = EditorScreenArgs(
        eventId = DestinationsLongNavType.get(savedStateHandle, "eventId") ?: throw RuntimeException(
            "'eventId' argument is mandatory, but was not present!"
        )
    )
}
