/*
 * Connectivity as a flow: true while a network is up.
 */
package com.calnolor.eventide.core.utils.network

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {
    val isOnline: Flow<Boolean>
}
