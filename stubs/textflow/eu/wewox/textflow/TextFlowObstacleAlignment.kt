// Stand-in for the TextFlow library (not served by any registry here): only what this app calls.
package eu.wewox.textflow

/** The corner of a [TextFlow] its obstacle sits in. */
enum class TextFlowObstacleAlignment {
    TopStart,
    TopEnd,
}
