// Stand-in for the JetLime timeline library (not served by any registry here): only what this app calls.
package com.pushpal.jetlime

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember

/** The look of one event: where it sits in the list, its point, and the point's pulse (if any). */
@Immutable
class JetLimeEventStyle internal constructor(
    internal val position: EventPosition,
    internal val pointType: EventPointType,
    internal val pointAnimation: EventPointAnimation?,
)

object JetLimeEventDefaults {
    fun eventStyle(
        pointAnimation: EventPointAnimation?,
        position: EventPosition,
        pointType: EventPointType,
    ): JetLimeEventStyle = JetLimeEventStyle(
        position = position,
        pointType = pointType,
        pointAnimation = pointAnimation,
    )

    /** A pulse that grows the point to 1.3 times its size and back, 800 ms each way. */
    @Composable
    fun pointAnimation(): EventPointAnimation = remember {
        EventPointAnimation(
            initialValue = 1f,
            targetValue = 1.3f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 800, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
        )
    }
}
