/*
 * Groups pages under a text heading with an optional year, parcelable for passing between Android
 * components.
 */
package com.calnolor.eventide.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventGroup(val pages: List<Page>, val text: String, val year: Int?) : Parcelable
