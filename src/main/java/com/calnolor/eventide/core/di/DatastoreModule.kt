/*
 * Provides the one DataStore that keeps user preferences in a protobuf file, read and written
 * through the injected serializer.
 */
package com.calnolor.eventide.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import co.calnolor.moments.core.ProtoUserPreferences
import com.calnolor.eventide.core.data.local.datastore.user.preferences.ProtoUserPreferencesSerializer
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
object DatastoreModule {

    /**
     * Singleton matters because DataStore permits only one active instance per file, so a second
     * one on user_preferences.pb would fail. Under the SupervisorJob scope, a failed child job
     * does not cancel the store.
     */
    @Provides
    @Singleton
    fun providesUserPreferencesDatastore(
        @ApplicationContext context: Context,
        protoUserPreferencesSerializer: ProtoUserPreferencesSerializer
    ): DataStore<ProtoUserPreferences> =
        DataStoreFactory.create(
            serializer = protoUserPreferencesSerializer,
            scope = CoroutineScope(SupervisorJob()),
            produceFile = { context.dataStoreFile("user_preferences.pb") },
        )
}
