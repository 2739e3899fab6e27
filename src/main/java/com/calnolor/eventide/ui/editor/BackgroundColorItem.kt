/*
 * A 40 dp circle filled with the colour and ringed by a 1 dp line in the theme's outline colour.
 */
package com.calnolor.eventide.ui.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A round swatch of the colour; a tap hands it to onColorSelect.
 */
@Composable
fun BackgroundColorItem(color: Color, onColorSelect: (Color) -> Unit) {
    // Order matters here: padding first keeps the 4 dp margin outside the circle and untappable,
    // and clip before background and clickable makes both the fill and the touch ripple round.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(40.dp)
            .clip(CircleShape)
            .background(color)
            .border(1.dp, MaterialTheme.colorScheme.outline, CircleShape)
            .clickable { onColorSelect(color) }
    )
}
