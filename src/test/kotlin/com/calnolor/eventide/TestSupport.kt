package com.calnolor.eventide

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.calnolor.eventide.core.data.local.db.AppDatabase
import com.calnolor.eventide.core.data.local.db.dao.EventDao
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

val appContext: Context get() = ApplicationProvider.getApplicationContext()

/**
 * Runs the paused main looper, its clock moving, until the condition holds.
 */
fun idleMainLooperUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
    assertTrue("condition not met in $timeoutMillis ms", condition())
}

/**
 * Reads or writes the app's own database file through a second Room instance.
 */
fun <T> withEventDao(block: suspend EventDao.() -> T): T {
    val database = Room.databaseBuilder(appContext, AppDatabase::class.java, "moments-to.db")
        .allowMainThreadQueries()
        .build()
    return try {
        runBlocking { database.eventDao().block() }
    } finally {
        database.close()
    }
}
