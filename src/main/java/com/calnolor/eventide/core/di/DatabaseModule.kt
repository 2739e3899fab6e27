/*
 * Builds one Room database and exposes its EventDao, so every DAO user shares that instance.
 */
package com.calnolor.eventide.core.di

import android.content.Context
import androidx.room.Room
import com.calnolor.eventide.core.data.local.db.AppDatabase
import com.calnolor.eventide.core.data.local.db.dao.EventDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DatabaseModule {

    /**
     * fallbackToDestructiveMigration drops and recreates tables, losing saved events, when the
     * schema version changes without a migration.
     */
    @Singleton
    @Provides
    fun providesAppDatabase(
        @ApplicationContext appContext: Context,
    ): AppDatabase = Room.databaseBuilder(
        appContext, AppDatabase::class.java, "moments-to.db"
    ).fallbackToDestructiveMigration().build()

    @Singleton
    @Provides
    fun providesEventDao(
        appDatabase: AppDatabase
    ): EventDao = appDatabase.eventDao()

}
