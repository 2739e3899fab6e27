package com.calnolor.eventide.ui.editor

// Default item key: no explicit key for any item.
internal object NullItemKey: Function1<Any?, Nothing?> {
    /**
     * A null key makes the lazy list fall back to position-based keys.
     */
    override fun invoke(it: Any?): Nothing? = null

}
