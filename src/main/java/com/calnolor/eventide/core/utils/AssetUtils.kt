package com.calnolor.eventide.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Event icons are image files in assets/icons; an event keeps the file's name.
 */
object AssetUtils {
    private const val ICON_FOLDER = "icons"

    fun getIcons(context: Context, folder: String): List<String> =
        context.assets.list(folder)?.sorted() ?: emptyList()

    fun getDefaultIcon() = "event_1.png"

    /**
     * The icon's address for Glide.
     */
    fun fullPath(iconName: String) = "file:///android_asset/$ICON_FOLDER/$iconName"

    /**
     * Null when the icon can't be read.
     */
    fun getBitmap(context: Context, iconName: String): Bitmap? = runCatching {
        context.assets.open("$ICON_FOLDER/$iconName").use { BitmapFactory.decodeStream(it) }
    }.getOrNull()
}
