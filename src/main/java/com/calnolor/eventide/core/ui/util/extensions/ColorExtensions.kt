package com.calnolor.eventide.core.ui.util.extensions

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * Black or white, whichever reads better on this ARGB background.
 */
fun Int.getContrastColor(): Int =
    if (ColorUtils.calculateLuminance(this) > 0.5) Color.BLACK else Color.WHITE
