/*
 * Numeric id and text of a namespace, read from JSON by Gson, stored by Room and passable as a
 * Parcelable.
 */
package com.calnolor.eventide.core.domain.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity("namespace")
data class Namespace(
    @PrimaryKey
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String
) : Parcelable
