/*
 * Defines the id value that EventDto uses by default for a new event.
 */
package com.calnolor.eventide.core.domain.model

const val NEW_EVENT: Long = 0L
