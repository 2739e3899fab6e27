package com.calnolor.eventide.ui.home

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A tab's title, readable on the primary-coloured tab row.
 */
@Composable
fun TabLabel(title: String) {
    Text(text = title, color = MaterialTheme.colorScheme.onPrimary)
}
