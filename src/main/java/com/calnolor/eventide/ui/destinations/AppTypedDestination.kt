/*
 * Shared supertype for the app's destinations, parameterised by argument type.
 */
package com.calnolor.eventide.ui.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

interface AppTypedDestination<T> : DestinationSpec<T>
