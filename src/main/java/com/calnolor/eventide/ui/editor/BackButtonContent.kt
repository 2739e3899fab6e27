/*
 * Draws a back-arrow icon button whose tap pops the current destination off the navigator's back
 * stack; callers invoke the instance like a composable function.
 */
package com.calnolor.eventide.ui.editor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class BackButtonContent(
    private val navigator: DestinationsNavigator,
) {
    /**
     * Must be called during composition, because invoke is composable.
     */
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = { navigator.popBackStack() },
            content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
        )
    }

}
