/*
 * Holds a latitude and longitude pair that @Parcelize makes Parcelable.
 */
package com.calnolor.eventide.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coordinates(
    val lat: Double,
    val lon: Double
) : Parcelable
