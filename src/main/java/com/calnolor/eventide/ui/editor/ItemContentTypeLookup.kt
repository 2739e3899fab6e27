/*
 * Maps a list index to the content type of the string item there.
 */
package com.calnolor.eventide.ui.editor

internal class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<String>,
) : Function1<Int, Any?> {
    override fun invoke(it: Int) = contentType(items[it])

}
