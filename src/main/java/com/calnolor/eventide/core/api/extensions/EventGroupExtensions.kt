package com.calnolor.eventide.core.api.extensions

import com.calnolor.eventide.core.domain.model.EventGroup
import com.calnolor.eventide.core.domain.model.Thumbnail

/**
 * The title of the entry's first page, or its text when it has no page.
 */
fun EventGroup.displayTitle(): String = pages.firstOrNull()?.normalizedtitle ?: text

fun EventGroup.description(): String? = pages.firstOrNull()?.description

/**
 * The first thumbnail among the entry's pages.
 */
fun EventGroup.image(): Thumbnail? = pages.firstNotNullOfOrNull { it.thumbnail }
