// Stand-in for the JetLime timeline library (not served by any registry here): only what this app calls.
package com.pushpal.jetlime

/**
 * Where an event sits in its [JetLimeColumn]: the start, the middle or the end of the list (a list
 * of one item is both start and end). [JetLimeExtendedEvent] leaves out the line above the first
 * event and below the last one.
 */
class EventPosition private constructor(
    internal val isFirst: Boolean,
    internal val isLast: Boolean,
) {
    internal companion object {
        private val Start = EventPosition(isFirst = true, isLast = false)
        private val Middle = EventPosition(isFirst = false, isLast = false)
        private val End = EventPosition(isFirst = false, isLast = true)
        private val Single = EventPosition(isFirst = true, isLast = true)

        /** The position of the item at [index] in a list of [size] items. */
        fun dynamic(index: Int, size: Int): EventPosition {
            val first = index == 0
            val last = index == size - 1
            return when {
                first && last -> Single
                first -> Start
                last -> End
                else -> Middle
            }
        }
    }
}
