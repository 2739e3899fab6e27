/*
 * Defines reusable row content lambdas, each showing an icon, a 4dp spacer and a text label.
 * Marking them internal keeps them visible only within this module.
 */
package com.calnolor.eventide.ui.history

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The receiver is RowScope, so this lambda must be invoked inside a row-like scope, where the
 * icon, spacer and label lay out horizontally.
 */
internal val yesButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Filled.Check,
        contentDescription = "Add item"
    )
    Spacer(Modifier.width(4.dp))
    Text("Yes")
}

/**
 * Same layout as yesButtonContent: icon, 4dp gap, then label.
 */
internal val editButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Filled.Edit,
        contentDescription = "Edit item"
    )
    Spacer(Modifier.width(4.dp))
    Text("Edit")
}
