/*
 * Declares a private alias for composable content inside a typed destination scope.
 */
@file:JvmName("DestinationKt")

package com.calnolor.eventide.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope

private typealias ComposableTypedARS<T> = @Composable DestinationScope<T>.() -> Unit
