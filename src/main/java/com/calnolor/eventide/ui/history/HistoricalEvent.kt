/*
 * One history-list entry: display text, optional image source and an action-visibility flag.
 */
package com.calnolor.eventide.ui.history

data class HistoricalEvent(
    val id: Int = 0,
    var name: String,
    var year: String = "",
    var info: String = "",
    var images: String? = null,
    var showActions: Boolean = false,
    val description: String? = null
)
