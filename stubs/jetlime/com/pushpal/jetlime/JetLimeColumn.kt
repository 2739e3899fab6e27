// Stand-in for the JetLime timeline library (not served by any registry here): only what this app calls.
package com.pushpal.jetlime

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

/**
 * A vertical timeline: the items of [itemsList] in a lazy column, each drawn by [itemContent] (which
 * is expected to emit a [JetLimeExtendedEvent]) and told its [EventPosition]. [style] reaches the
 * events through a composition local; the space between events is theirs (so the line crosses it),
 * not the column's.
 */
@Composable
fun <T> JetLimeColumn(
    itemsList: ItemsList<T>,
    modifier: Modifier = Modifier,
    style: JetLimeStyle,
    key: ((index: Int, item: T) -> Any)? = null,
    itemContent: @Composable (index: Int, item: T, position: EventPosition) -> Unit,
) {
    val items = itemsList.items
    CompositionLocalProvider(LocalJetLimeStyle provides style) {
        LazyColumn(modifier = modifier) {
            itemsIndexed(items = items, key = key) { index, item ->
                itemContent(index, item, EventPosition.dynamic(index, items.size))
            }
        }
    }
}
