/*
 * Backs two events up to a zip through the document picker and then restores them, all within the
 * app. The test registers TestDocumentProvider and answers each picker with one of its URIs. It
 * waits out the backup's progress indicator and opens the written archive straight from the cache
 * to check it. It then deletes every event, restores, and steps the clock by hand until the
 * success message shows.
 */
package com.calnolor.eventide.ui.settings

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calnolor.eventide.MainActivity
import com.calnolor.eventide.appContext
import com.calnolor.eventide.core.domain.entities.Event
import com.calnolor.eventide.core.domain.model.EventFrequency
import com.calnolor.eventide.core.storage.StorageService
import com.calnolor.eventide.withEventDao
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import net.lingala.zip4j.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Documents the pickers answer with: content://eventide.test.documents/NAME is NAME in the cache.
 * Under Robolectric on JDK 17 ParcelFileDescriptor.close fails (java.io is not opened to
 * reflection), so closing is left to the streams the app wraps around the descriptor.
 */
class TestDocumentProvider : ContentProvider() {
    /**
     * The descriptor wraps the cache file, opened in the mode the caller asked for after that mode
     * is parsed into ParcelFileDescriptor's flags.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        object : ParcelFileDescriptor(open(document(uri), parseMode(mode))) {
            override fun close() = Unit
        }
    override fun onCreate() = true
    /**
     * The other operations answer with null or 0 rows and touch no file.
     */
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        fun uri(name: String): Uri = Uri.parse("content://eventide.test.documents/$name")
        /**
         * Uses the last path segment as the file name; a URI without a path segment throws at !!.
         */
        fun document(uri: Uri) = File(appContext.cacheDir, uri.lastPathSegment!!)
    }
}

// Tall enough that the restore card's button is on screen.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val restored = "Data restored successfully. Restarting your app to complete the process."

    // Answers the document picker that the last button started.
    private fun answerPicker(document: Uri) {
        val shadow = shadowOf(compose.activity)
        val picker = shadow.nextStartedActivityForResult.intent
        shadow.receiveResult(picker, Activity.RESULT_OK, Intent().setData(document))
    }

    /**
     * Every event shares the same fixed epoch day and does not repeat, so only the description
     * tells them apart.
     */
    private fun event(description: String) = Event(
        description = description, eventDate = 20_000, frequency = EventFrequency.NOREPEAT,
        textColor = 0, drawableResId = "event_1", backgroundColor = 0, notificationDescription = ""
    )

    @Test
    fun backupThenRestoreBringsTheEventsBack() {
        // Registers the provider under the authority the test URIs use, so the app's content
        // resolver reaches it.
        Robolectric.setupContentProvider(TestDocumentProvider::class.java, "eventide.test.documents")
        val backup = TestDocumentProvider.uri("Events.zip")
        withEventDao { insertEvent(event("Launch day")); insertEvent(event("Birthday")) }
        compose.onNodeWithContentDescription("Settings").performClick()

        compose.onNodeWithText("Back up").performClick()
        answerPicker(backup)
        val progress = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)
        // Waits until no indeterminate progress bar is left, which is taken as the backup having
        // finished writing.
        compose.waitUntil(20_000) { compose.onAllNodes(progress).fetchSemanticsNodes().isEmpty() }
        // The archive is opened with the password StorageService gives, so the extraction below
        // succeeds only if the backup used that same password.
        val zip = ZipFile(TestDocumentProvider.document(backup), StorageService(appContext, Dispatchers.IO).getZipPass())
        assertTrue(zip.getFileHeader("databases/moments-to.db").isEncrypted)
        // No part-written copy of itself, which a restore would bring back to break the next backup.
        assertTrue(zip.fileHeaders.none { it.fileName.endsWith(".zip") })
        zip.extractFile("databases/moments-to.db", File(appContext.cacheDir, "opened").path)

        // Empties the table so that the restore has to bring both rows back.
        withEventDao { getAllEvents().first().forEach { deleteEvent(it.id) } }
        compose.onNodeWithText("Restore").performClick()
        // The clock moves by hand from here: the countdown must not reach 0, as it ends the process.
        compose.mainClock.autoAdvance = false
        answerPicker(backup)
        // Each pass idles the main looper, which delivers the picker result and queued work, then
        // moves the Compose clock one frame. The loop ends once the message shows or 20 seconds
        // pass.
        val deadline = System.currentTimeMillis() + 20_000
        while (compose.onAllNodesWithText(restored).fetchSemanticsNodes().isEmpty() &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeByFrame()
        }
        compose.onNodeWithText(restored).assertExists()
        val events = withEventDao { getAllEvents().first() }.map { it.description }
        // Both events come back in the order they were first inserted.
        assertEquals(listOf("Launch day", "Birthday"), events)
    }
}
