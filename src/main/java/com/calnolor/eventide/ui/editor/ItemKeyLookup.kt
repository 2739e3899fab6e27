/*
 * Maps a list index to the key of its string item.
 */
package com.calnolor.eventide.ui.editor

internal class ItemKeyLookup(
    private val key: Function1<Any?, Any>,
    private val items: List<String>,
) : Function1<Int, Any> {
    override fun invoke(it: Int)= key(items[it])

}
