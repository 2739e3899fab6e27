/*
 * Wraps an Int month value so it is typed apart from plain integers.
 */
package com.calnolor.eventide.core.domain.model

import kotlin.jvm.JvmInline

@JvmInline
value class HistoryMonth(val value: Int)
