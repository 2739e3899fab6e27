/*
 * Destinations that take no navigation arguments, typed with Unit.
 */
package com.calnolor.eventide.ui.destinations

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

interface AppDirectionDestination : AppTypedDestination<Unit>, DirectionDestinationSpec
