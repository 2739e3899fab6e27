/*
 * Source and size of an original image, read from JSON by Gson; Page embeds these three fields as
 * columns of its row.
 */
package com.calnolor.eventide.core.domain.model

import android.os.Parcelable
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity("originalImage")
data class OriginalImage(
    @SerializedName("height")
    val height: Int,
    @SerializedName("source")
    val source: String,
    @SerializedName("width")
    val width: Int
) : Parcelable
