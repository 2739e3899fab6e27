// Stand-in for the JetLime timeline library (not served by any registry here): only what this app calls.
package com.pushpal.jetlime

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The look of a whole [JetLimeColumn]: [contentDistance] is the vertical space between two events
 * (the line runs through it); the rest is how the line and the points are drawn.
 */
@Immutable
class JetLimeStyle internal constructor(
    internal val contentDistance: Dp,
    internal val lineColor: Color,
    internal val lineThickness: Dp,
    internal val pointColor: Color,
    internal val pointRadius: Dp,
    internal val pointStrokeWidth: Dp,
)

object JetLimeDefaults {
    /** The column style, in the theme's primary colour, with [contentDistance] between events. */
    @Composable
    fun columnStyle(contentDistance: Dp): JetLimeStyle {
        val color = MaterialTheme.colorScheme.primary
        return JetLimeStyle(
            contentDistance = contentDistance,
            lineColor = color,
            lineThickness = 2.dp,
            pointColor = color,
            pointRadius = 6.dp,
            pointStrokeWidth = 2.dp,
        )
    }
}

/** Provided by [JetLimeColumn] so that every [JetLimeExtendedEvent] in it draws with its style. */
internal val LocalJetLimeStyle = staticCompositionLocalOf<JetLimeStyle> {
    error("JetLimeExtendedEvent must be placed inside a JetLimeColumn")
}
