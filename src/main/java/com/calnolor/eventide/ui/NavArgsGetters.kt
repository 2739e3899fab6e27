/*
 * Turns saved navigation state into a typed arguments object. The reified extensions pass T's
 * class to the matching plain function, which accepts only EditorScreenArgs and lets the editor
 * destination parse the SavedStateHandle or back stack entry.
 */
package com.calnolor.eventide.ui

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.calnolor.eventide.ui.destinations.EditorScreenDestination
import com.calnolor.eventide.ui.navigation.EditorScreenArgs

inline fun <reified T> SavedStateHandle.navArgs(): T {
    return navArgs(T::class.java, this)
}

inline fun <reified T> NavBackStackEntry.navArgs(): T {
    return navArgs(T::class.java, this)
}

@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    // Any other class fails at once with IllegalStateException from error(), so the unchecked cast
    // below only ever returns EditorScreenArgs.
    if (argsClass != EditorScreenArgs::class.java) {
        error("Class $argsClass is not a navigation arguments class!")
    }

    return EditorScreenDestination.argsFrom(argsContainer) as T
}

@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
    if (argsClass != EditorScreenArgs::class.java) {
        error("Class $argsClass is not a navigation arguments class!")
    }

    return EditorScreenDestination.argsFrom(argsContainer) as T
}
