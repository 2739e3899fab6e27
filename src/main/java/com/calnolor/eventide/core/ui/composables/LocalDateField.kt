/*
 * Shows a chosen date as a read-only outlined field that opens a Material date picker dialog when
 * tapped. The caller owns the date: the field displays the date parameter and reports a confirmed
 * pick through onValueChange, so the shown text changes only once the caller passes the new date
 * back. The dialog's open flag and the picker's selection are kept in local state.
 */
package com.calnolor.eventide.core.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CalendarMonth
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.calnolor.eventide.core.utils.millisToLocalDate
import com.calnolor.eventide.core.utils.toMillis
import com.calnolor.eventide.core.utils.toSimpleString

import java.time.LocalDate

@Composable
fun LocalDateField(
    modifier: Modifier = Modifier,
    date: LocalDate = LocalDate.now(),
    onValueChange: (LocalDate) -> Unit
) {
    // The initial millis are read only when this state is first created, so a later change to date
    // from the caller does not move the picker's selection.
    val dateState = rememberDatePickerState(initialSelectedDateMillis = date.toMillis())
    // Plain remember, so an open dialog is not restored if the activity is recreated.
    var isDatePickerShown by remember {
        mutableStateOf(false)
    }

    if (isDatePickerShown) {
        // Only Done reports a choice, and only when a date is selected (typed input may be cleared);
        // dismissing the dialog or pressing Cancel just closes it.
        DatePickerDialog(onDismissRequest = { isDatePickerShown = false },
            confirmButton = {
                TextButton(onClick = {
                    isDatePickerShown = false
                    dateState.selectedDateMillis?.let { onValueChange(millisToLocalDate(it)) }
                }) {
                    Text(text = "Done")
                }
            },
            dismissButton = {
                TextButton(onClick = { isDatePickerShown = false }) {
                    Text(text = "Cancel")
                }
            }) {
            // The picker writes straight into dateState, so a day chosen and then cancelled is
            // still selected when the dialog reopens.
            DatePicker(state = dateState)
        }
    }

    // Disabled so the field takes no focus or keyboard and the clickable modifier gets the taps;
    // the disabled colors are mapped to normal theme colors so it does not look greyed out.
    OutlinedTextField(
        value = date.toSimpleString("MMM dd, yyyy"),
        onValueChange = {},
        modifier = modifier
            .fillMaxWidth()
            .clickable { isDatePickerShown = true },
        enabled = false,
        label = {
            Icon(
                imageVector = Icons.Rounded.CalendarMonth,
                contentDescription = "Event Start Date"
            )
        },
        colors = OutlinedTextFieldDefaults
            .colors(
                disabledTextColor = MaterialTheme.colorScheme.onSurface,
                disabledBorderColor = MaterialTheme.colorScheme.outline,
                disabledPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant,
                disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                disabledLeadingIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                disabledTrailingIconColor = MaterialTheme.colorScheme.onSurfaceVariant
            )
    )
}
