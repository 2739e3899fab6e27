/*
 * Holds one page summary as Gson reads it from JSON, each property taking its key from
 * SerializedName. Room stores it as one row of the page table keyed by pageid, and each embedded
 * object's fields become more columns of that row, not a separate table. Being Parcelable, a Page
 * can move whole between Android components.
 */
package com.calnolor.eventide.core.domain.model

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * thumbnail is the only nullable embedded field: Room sets it to null when all its columns in a
 * row are null, while the other embedded objects are expected in every row.
 */
@Parcelize
@Entity(tableName = "page")
data class Page(
    @Embedded
    @SerializedName("content_urls")
    val contentUrls: ContentUrls,
    @Embedded
    @SerializedName("coordinates")
    val coordinates: Coordinates,
    @SerializedName("description")
    val description: String,
    @SerializedName("description_source")
    val descriptionSource: String,
    @SerializedName("dir")
    val dir: String,
    @SerializedName("displaytitle")
    val displaytitle: String,
    @SerializedName("extract")
    val extract: String,
    @SerializedName("extract_html")
    val extractHtml: String,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("namespace")
    @Embedded
    val namespace: Namespace,
    @SerializedName("normalizedtitle")
    val normalizedtitle: String,
    @Embedded
    @SerializedName("originalimage")
    val originalimage: OriginalImage,
    @PrimaryKey
    @SerializedName("pageid")
    val pageid: Int,
    @SerializedName("revision")
    val revision: String,
    @Embedded
    @SerializedName("thumbnail")
    val thumbnail: Thumbnail?,
    @SerializedName("tid")
    val tid: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("title")
    val title: String,
    @Embedded
    @SerializedName("titles")
    val titles: Titles,
    @SerializedName("type")
    val type: String,
    @SerializedName("wikibase_item")
    val wikibaseItem: String

) : Parcelable
