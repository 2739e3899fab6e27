/*
 * Lists how often an event repeats, each with a display label.
 */
package com.calnolor.eventide.core.domain.model

enum class EventFrequency(val label: String) {
    NOREPEAT("No repeat"),
    WEEKLY("Weekly"),
    MONTHLY("Monthly"),
    YEARLY("Yearly")
}
