/*
 * Holds four strings and, being Parcelable, can travel between Android components in a Bundle or
 * Intent.
 */
package com.calnolor.eventide.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Mobile(
    val edit: String,
    val page: String,
    val revisions: String,
    val talk: String
): Parcelable
