/*
 * Wraps an Int day value so it is typed apart from plain integers.
 */
package com.calnolor.eventide.core.domain.model

import kotlin.jvm.JvmInline

@JvmInline
value class HistoryDay(val value: Int)
