/*
 * Callback that forwards each picked background colour to the view model as a
 * BackgroundColorChanged event.
 */
package com.calnolor.eventide.ui.editor

import androidx.compose.ui.graphics.Color

internal class BackgroundColorSelected(
    private val viewModel: EditorViewModel,
) : Function1<Color, Unit> {
    override fun invoke(color: Color) {
        viewModel.onEvent(EditorEvent.BackgroundColorChanged(color))
    }

}
