// Stand-in for the JetLime timeline library (not served by any registry here): only what this app calls.
package com.pushpal.jetlime

import androidx.compose.runtime.Immutable

/**
 * How an event's point is drawn: always a circle outline; when [fill] is above 0, also a filled
 * circle inside it whose radius is [fill] times the outline's.
 */
@Immutable
class EventPointType private constructor(internal val fill: Float) {
    companion object {
        /** A plain circle outline. */
        val Default: EventPointType = EventPointType(fill = 0f)

        /** A circle outline with a filled inner circle, [fill] (0..1) of its radius. */
        fun filled(fill: Float): EventPointType = EventPointType(fill)
    }
}
