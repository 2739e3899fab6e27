/*
 * Qualifier that tells apart one CoroutineDispatcher binding from others.
 */
package com.calnolor.eventide.core.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainDispatcher
