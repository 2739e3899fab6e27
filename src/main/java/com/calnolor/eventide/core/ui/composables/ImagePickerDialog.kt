/*
 * Shows a modal dialog with a grid of icon names, five per row, where each icon is loaded by Glide
 * from the path that AssetUtils.fullPath builds and the current choice has a yellow background.
 * Tapping a cell passes that name to onDrawableSelected and then calls onDismiss. The preview
 * fills the grid with what AssetUtils returns for "icons".
 */
package com.calnolor.eventide.core.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.calnolor.eventide.core.ui.theme.AppTheme
import com.calnolor.eventide.core.utils.AssetUtils

/**
 * Keeps no selection of its own: the highlight moves only when the caller recomposes with a new
 * currentlySelected.
 */
@Composable
fun ImagePickerDialog(
  drawableList: List<String>,
  currentlySelected: String,
  onDismiss: () -> Unit,
  onDrawableSelected: (drawable: String) -> Unit,
) {
  // Remembered so that the scroll position survives recompositions while the dialog stays shown.
  val gridState = rememberLazyGridState()
  // The confirm slot is empty, so the dialog closes only through an icon tap or onDismissRequest.
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {},
    text = {
      LazyVerticalGrid(
        columns = GridCells.Fixed(5),
        state = gridState,
        content = {
          items(drawableList) { drawable ->
            Column(
              modifier =
                Modifier
                  .padding(8.dp)
                  .clip(RoundedCornerShape(4.dp))
                  .background(
                    if (currentlySelected == drawable) {
                      // Matching uses string equality, so any duplicate names in drawableList
                      // would all be highlighted.
                      Color.Yellow
                    } else {
                      Color.Transparent
                    },
                  )
                  .requiredSize(42.dp)
                  .clickable {
                    // The selection is reported before dismissing, so the caller receives the
                    // value before the close request.
                    onDrawableSelected(drawable)
                    onDismiss()
                  },
              verticalArrangement = Arrangement.Center,
              horizontalAlignment = Alignment.CenterHorizontally,
            ) {
              // A 32dp image is centred in the 42dp cell, and Glide receives the full path rather
              // than the bare name.
              GlideImage(
                model = AssetUtils.fullPath(drawable),
                contentDescription = "Event icon",
                modifier = Modifier.requiredSize(32.dp),
              )
            }
          }
        },
      )
    },
    shape = RoundedCornerShape(8.dp),
    containerColor = MaterialTheme.colorScheme.background,
    titleContentColor = MaterialTheme.colorScheme.outline,
  )
}

@Preview
@Composable
fun ImagePickerDialogPreview() {
  val context = LocalContext.current
  AppTheme {
    // Reads the icons at composition time, using the context captured before the theme wrapper.
    val drawableList = AssetUtils.getIcons(context, "icons")
    val currentlySelected = AssetUtils.getDefaultIcon()
    ImagePickerDialog(
      drawableList = drawableList,
      currentlySelected = currentlySelected,
      onDismiss = {},
      onDrawableSelected = {},
    )
  }
}
