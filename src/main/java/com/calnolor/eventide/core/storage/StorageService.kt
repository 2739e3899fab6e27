/*
 * Backs up and restores the app's private data as an AES-encrypted zip, exchanged through document
 * URIs that the user picks. The companion builds the create and open document intents, and the URI
 * each returns is then passed to packZipFileAndBackup or restore. Backup zips shared_prefs, the
 * files directory and the database directory into a temporary cache zip, copies that zip to the
 * URI and deletes it. Restore copies the picked document to a temporary zip, extracts it, wipes
 * the current prefs, files and database, then copies the extracted folders back. Both methods run
 * on the injected IO dispatcher and open the archive with the same getZipPass password.
 */
package com.calnolor.eventide.core.storage

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calnolor.eventide.core.di.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod

class StorageService @Inject constructor(
    @ApplicationContext val context: Context,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
) {

    companion object {
        /**
         * Used only to find the database directory: getDatabasePath gives this file's path, and
         * its parent folder is what gets backed up and wiped.
         */
        private const val MAIN_DATABASE_NAME = "moments-to.db"
        private const val BACKUP_FILE_NAME = "backup.zip"

        fun backUpIntent(): Intent {
            return Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/zip"
                val mimeTypes = arrayOf("application/zip")
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

                // The stamp runs from year to seconds as fourteen digits, so the suggested title
                // is "Events_" followed by those digits.
                val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                val fileName = "Events_$timeStamp"
                putExtra(Intent.EXTRA_TITLE, fileName)
            }
        }

        fun restoreIntent(): Intent {
            val mimeTypes = arrayOf(
                "application/zip",
                "application/octet-stream",
                "application/x-zip-compressed",
                "multipart/x-zip"
            )

            return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // The wildcard type together with EXTRA_MIME_TYPES lets the picker accept any of
                // the listed zip types, because providers can report zip files under different
                // MIME types.
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
    }

    /**
     * Returns true only when every step through copying the extracted folders completes. It
     * returns false when no file descriptor is opened, and an exception propagates after the
     * finally block has removed the temporary files.
     */
    suspend fun restore(context: Context, uri: Uri): Boolean {
        return withContext(ioDispatcher) {
            var isSuccess = false

            context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            context.contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
                FileInputStream(pfd.fileDescriptor).use { fis ->

                    var extractedDir: File? = null
                    var zipFile: File? = null
                    try {
                        val dbInternalDir = context.getDatabasePath(MAIN_DATABASE_NAME)
                            .parentFile

                        // This is the app's data directory, the parent of filesDir, and the
                        // extracted top-level folders are copied back into it.
                        val installDir = requireNotNull(context.filesDir.parentFile)

                        zipFile = File(installDir.absolutePath + "/temp.zip")
                        extractedDir = File(installDir.absolutePath + "/temp_extracted")
                        extractedDir.mkdir()

                        // The picked document is copied to a real file first, so that ZipFile can
                        // open it by path.
                        fis.use { input ->
                            FileOutputStream(zipFile).use { fos ->
                                input.copyTo(fos) // Copy the contents of fis to fos
                            }
                        }

                        // Extraction runs before anything is deleted, so a wrong password or a
                        // damaged archive throws here and leaves the current data untouched.
                        ZipFile(zipFile.absolutePath, getZipPass()).extractAll(extractedDir.absolutePath)


                        File(installDir.absolutePath + "/shared_prefs").deleteRecursively()
                        dbInternalDir?.listFiles()?.forEach { it.deleteRecursively() }
                        context.filesDir.listFiles()?.forEach { it.deleteRecursively() }


                        // Each top-level folder in the archive is copied to the folder of the same
                        // name under installDir, so an extracted "files" folder returns to
                        // installDir/files.
                        extractedDir.takeIf { it.exists() }?.listFiles()?.forEach { dir ->
                            val file = File(installDir.absolutePath + "/${dir.name}")
                            if (file.exists().not()) file.mkdir()
                            dir.copyRecursively(file)
                        }

                        isSuccess = true
                    } finally {
                        // Both temporary files are nullable here, because an exception thrown
                        // before they are assigned leaves them null.
                        extractedDir.takeIf { it?.exists() == true }?.deleteRecursively()
                        zipFile.takeIf { it?.exists() == true }?.delete()
                    }
                }
            }

            isSuccess
        }
    }


    /**
     * Writes nothing when no file descriptor can be opened, and any exception propagates once the
     * finally block has deleted the temporary archive.
     */
    suspend fun packZipFileAndBackup(context: Context, uri: Uri) {
        withContext(ioDispatcher) {
            val zipFile = File(context.cacheDir.path + "/$BACKUP_FILE_NAME")

            context.contentResolver.openFileDescriptor(uri, "w")?.use { pfd ->
                FileOutputStream(pfd.fileDescriptor).use { fos ->
                    try {
                        val dbInternalDir = context.getDatabasePath(MAIN_DATABASE_NAME)
                            .parentFile

                        val installDir = context.filesDir.parentFile

                        if (installDir != null) {

                            /*
                            * When the first parameter of the ZipFile constructor is a String
                            * then the compression is done onto the file whose path is provided
                            **/
                            val file = File(installDir.absolutePath + "/shared_prefs")
                            // Creates the folder when it is missing, so that addFolder has a
                            // folder to add even if no preferences have been written yet.
                            file.mkdir()

                            val zipFileWrapper = ZipFile(zipFile.absolutePath, getZipPass())
                            val zipParameters = ZipParameters()
                            zipParameters.isEncryptFiles = true
                            // Every entry is encrypted with AES under the password from
                            // getZipPass, and restore uses that same password to extract.
                            zipParameters.encryptionMethod = EncryptionMethod.AES

                            // Each added folder keeps its own name as a top-level entry in the
                            // archive, which lets restore map each entry back to installDir by
                            // that name.
                            zipFileWrapper.addFolder(file, zipParameters)

                            zipFileWrapper.addFolder(context.filesDir, zipParameters)

                            zipFileWrapper.addFolder(dbInternalDir, zipParameters)

                        }

                        // Streams the finished archive into the document the user picked.
                        FileInputStream(zipFile).use { fis ->
                            fis.copyTo(fos)
                        }

                    } finally {
                        // Deletes the cache archive whether or not the copy succeeded.
                        zipFile.takeIf { it.exists() }?.delete()
                    }
                }
            }
        }
    }


    // Password for the AES-encrypted backup archive.
    internal fun getZipPass(): CharArray {
        return "ZIP_PASSWORD_PLACEHOLDER".toCharArray()
    }

}
