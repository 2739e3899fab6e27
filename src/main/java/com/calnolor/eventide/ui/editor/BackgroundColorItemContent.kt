package com.calnolor.eventide.ui.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

internal class BackgroundColorItemContent(
    private val items: List<String>,
    private val viewModel: EditorViewModel,
) {
    // Renders one entry of the background colour list; entries are colour strings such as "#RRGGBB".
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // parseColor throws IllegalArgumentException for an unparseable string. remember keyed on
        // viewModel keeps the same callback instance across recompositions.
        BackgroundColorItem(
            color = Color(android.graphics.Color.parseColor(items[index])),
            onColorSelect = remember(viewModel){BackgroundColorSelected(viewModel)},
        )
    }

}
