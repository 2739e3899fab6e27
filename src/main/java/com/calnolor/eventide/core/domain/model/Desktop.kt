/*
 * Four link strings for a page, Parcelable so it fits in a Bundle.
 */
package com.calnolor.eventide.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Desktop(
    val edit: String,
    val page: String,
    val revisions: String,
    val talk: String
) : Parcelable
