/*
 * Carries the identifier of the event the editor screen opens.
 */
package com.calnolor.eventide.ui.navigation

data class EditorScreenArgs(
    val eventId: Long
)
