/*
 * Lets the widget obtain its view model from the singleton Hilt component through EntryPoints.
 */
package com.calnolor.eventide.widget

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CountdownWidgetEntryPoint {
    fun getViewModel(): CountDownWidgetViewModel
}
