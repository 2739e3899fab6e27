/*
 * Declares the Room database with Event as its only table and provides EventDao; the registered
 * converters let Room store Event field types it cannot map by itself.
 */
package com.calnolor.eventide.core.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.calnolor.eventide.core.data.local.db.dao.EventDao
import com.calnolor.eventide.core.domain.entities.AlarmMapConverter
import com.calnolor.eventide.core.domain.entities.Event
import com.calnolor.eventide.core.domain.entities.NotificationDaysConverter

@Database(entities = [Event::class], version = 1, exportSchema = false)
@TypeConverters(NotificationDaysConverter::class, AlarmMapConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao
}
