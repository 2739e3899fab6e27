/*
 * Pairs a Desktop and a Mobile value into one Parcelable object.
 */
package com.calnolor.eventide.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentUrls(
    val desktop: Desktop,
    val mobile: Mobile
) : Parcelable
