/*
 * A page's three title forms; SerializedName ties each one to its JSON key, and Parcelize lets it
 * travel in a Bundle.
 */
package com.calnolor.eventide.core.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Titles(
    @SerializedName("canonical")
    val canonical: String,
    @SerializedName("display")
    val display: String,
    @SerializedName("normalized")
    val normalized: String
) : Parcelable
