/*
 * Shows the form from EditorViewModel's state and sends every edit back as an EditorEvent, so each
 * field displays only what the model has put into state. Chip labels are mapped back to
 * EventFrequency and NotificationDays entries, the icon opens an asset picker dialog held in local
 * state, and the swatch rows report text and background colours. Saving is left to the model, and
 * the screen watches isValid to know when to leave.
 */
package com.calnolor.eventide.ui.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.integration.compose.GlideImage
import com.calnolor.eventide.R
import com.calnolor.eventide.core.domain.model.EventFrequency
import com.calnolor.eventide.core.domain.model.NotificationDays
import com.calnolor.eventide.core.ui.composables.Chipgroup
import com.calnolor.eventide.core.ui.composables.ImagePickerDialog
import com.calnolor.eventide.core.ui.composables.LocalDateField
import com.calnolor.eventide.core.utils.AssetUtils
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Colour strings offered as background swatches in the LazyRow.
 */
private val backgroundColors = listOf(
    "#EADDFF", "#FFD8E4", "#C8E6C9", "#FFF9C4", "#B3E5FC", "#FFCCBC", "#37474F", "#4A148C"
)

/**
 * Edits every field of an event; Save hands the form to the view model, which stores it when the
 * description is filled in, and the editor then closes.
 */
@Composable
fun EditorScreen(navigator: DestinationsNavigator, model: EditorViewModel = hiltViewModel()) {
    // The fields are controlled by this state: a typed character appears only after the model
    // emits state that contains it.
    val state by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Plain remember, so an open picker closes again after a configuration change.
    var isIconPickerShown by remember { mutableStateOf(false) }

    // isValid turns true only when a Submit passed validation, so the event is being saved.
    LaunchedEffect(state.isValid) {
        // The effect restarts only when isValid changes, so it pops once each time isValid
        // switches to true.
        if (state.isValid) navigator.popBackStack()
    }

    // The Scaffold's contentPadding is applied first, so the form starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.eventDescription.ifBlank { stringResource(R.string.new_event) }) },
                navigationIcon = { BackButtonContent(navigator)() },
                actions = {
                    IconButton(onClick = { model.onEvent(EditorEvent.Submit) }) {
                        // The check button only sends Submit; validation and saving happen in the
                        // model, and the screen reacts through eventDescriptionError and isValid.
                        Icon(Icons.Filled.Check, contentDescription = stringResource(R.string.save_event))
                    }
                }
            )
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // eventDescriptionError drives both isError and the supporting text; null clears the
            // error state and removes the message.
            OutlinedTextField(
                value = state.eventDescription,
                onValueChange = { model.onEvent(EditorEvent.EventDescChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.event_description)) },
                isError = state.eventDescriptionError != null,
                supportingText = state.eventDescriptionError?.let { error -> { Text(error) } }
            )
            // A picked date goes to the model as EventDateChanged.
            LocalDateField(date = state.eventDate) { model.onEvent(EditorEvent.EventDateChanged(it)) }
            // The items are the entries' labels, so every tapped label maps back to an entry; if
            // two entries shared a label, first would pick the earlier one.
            Chipgroup(
                items = EventFrequency.entries.map { it.label },
                singleSelect = true,
                selectedItems = listOf(state.eventFrequency.label),
                onChipClick = { label ->
                    model.onEvent(EditorEvent.RepeatChanged(EventFrequency.entries.first { it.label == label }))
                }
            )
            Text(stringResource(R.string.reminders_notifications), style = MaterialTheme.typography.titleSmall)
            // The new set is built from state, not from Chipgroup's local copy: a day already in
            // state is removed, and any other day is added.
            Chipgroup(
                items = NotificationDays.entries.map { it.text },
                singleSelect = false,
                selectedItems = state.eventNotificationDays.map { it.text },
                onChipClick = { text ->
                    val day = NotificationDays.entries.first { it.text == text }
                    val days = state.eventNotificationDays
                    model.onEvent(EditorEvent.EventNotificationDaysChanged(if (day in days) days - day else days + day))
                }
            )
            // The note is sent as typed, with no error display.
            OutlinedTextField(
                value = state.notificationDescription,
                onValueChange = { model.onEvent(EditorEvent.EventNotificationDescChanged(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.notification_note)) }
            )
            // weight(1f) on the label pushes the icon and the two text-colour swatches to the end
            // of the row.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.event_icon), modifier = Modifier.weight(1f))
                // The image loads from the asset path of the current icon name, and tapping it
                // only opens the picker.
                GlideImage(
                    model = AssetUtils.fullPath(state.eventIconName),
                    contentDescription = stringResource(R.string.event_icon),
                    modifier = Modifier
                        .size(42.dp)
                        .clickable { isIconPickerShown = true }
                )
                // Text goes black or white on the background.
                BackgroundColorItem(Color.Black) { model.onEvent(EditorEvent.TextColorChanged(it)) }
                BackgroundColorItem(Color.White) { model.onEvent(EditorEvent.TextColorChanged(it)) }
            }
            Text(stringResource(R.string.background_color), style = MaterialTheme.typography.titleSmall)
            // Background swatches scroll sideways, one item per string, each built from its index.
            LazyRow {
                items(
                    count = backgroundColors.size,
                    key = ItemKeyLookup({ it as String }, backgroundColors),
                    contentType = ItemContentTypeLookup(NullItemKey, backgroundColors)
                ) { index ->
                    BackgroundColorItemContent(backgroundColors, model)(this, index)
                }
            }
        }
    }

    // remember sits inside the if, so the icon list is read from the assets again each time the
    // dialog opens. Choosing an icon does not change isIconPickerShown; only onDismiss resets the
    // flag.
    if (isIconPickerShown) {
        ImagePickerDialog(
            drawableList = remember { AssetUtils.getIcons(context, "icons") },
            currentlySelected = state.eventIconName,
            onDismiss = { isIconPickerShown = false },
            onDrawableSelected = { model.onEvent(EditorEvent.IconChanged(it)) }
        )
    }
}
