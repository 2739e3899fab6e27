// Stand-in for the JetLime timeline library (not served by any registry here): only what this app calls.
package com.pushpal.jetlime

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.runtime.Immutable

/**
 * A pulse of an event's point: its scale runs from [initialValue] to [targetValue] and back with
 * [animationSpec], for as long as the event is shown. Made by [JetLimeEventDefaults.pointAnimation].
 */
@Immutable
class EventPointAnimation internal constructor(
    internal val initialValue: Float,
    internal val targetValue: Float,
    internal val animationSpec: InfiniteRepeatableSpec<Float>,
)
