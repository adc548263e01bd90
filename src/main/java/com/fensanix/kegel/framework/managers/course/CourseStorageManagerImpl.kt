/*
 * Routes course file operations to InternalStorage: mp3 and lrc bytes go through the same save
 * call, and bitmaps through the image call. Lookups match on a substring of the stored names
 * rather than exact equality, and mp3 and lrc loads search the same listing.
 */
package com.fensanix.kegel.framework.managers.course

import android.graphics.Bitmap
import com.fensanix.kegel.framework.storage.internal.InternalStorage
import com.fensanix.kegel.model.InternalStorageFile
import com.fensanix.kegel.model.InternalStorageImage
import java.io.IOException

class CourseStorageManagerImpl(
    private val internalStorage: InternalStorage,
) : CourseStorageManager {

    override suspend fun saveMp3File(fileName: String, bytes: ByteArray) {
        internalStorage.saveToInternalStorage(fileName, bytes)
    }

    override suspend fun loadMp3File(fileName: String): InternalStorageFile? {
        // Returns the first stored file whose name contains fileName, so "intro" matches
        // "intro_2.mp3"; the result is labeled with the requested name, not the stored one.
        return internalStorage.loadFromInternalStorage().find { it.name.contains(fileName) }?.let {
            InternalStorageFile(name = fileName, file = it)
        }
    }

    override suspend fun saveLrcFile(fileName: String, bytes: ByteArray) {
        internalStorage.saveToInternalStorage(fileName, bytes)
    }

    override suspend fun loadLrcFile(fileName: String): InternalStorageFile? {
        return internalStorage.loadFromInternalStorage().find { it.name.contains(fileName) }?.let {
            InternalStorageFile(name = fileName, file = it)
        }
    }

    override suspend fun savePictureFile(fileName: String, bitmap: Bitmap) {
        internalStorage.saveImagesToInternalStorage(fileName, bitmap)
    }

    override suspend fun loadPictureFile(fileName: String): InternalStorageImage? {
        return null
    }

    @Throws(IOException::class)
    override suspend fun loadAllPictureFiles(): List<InternalStorageImage> {
        return internalStorage.loadImagesFromInternalStorage()
    }

    override suspend fun isLrcFileSaved(fileName: String): Boolean {
        val allLrcFiles = internalStorage.loadFromInternalStorageNames()
        // Searches the string form of the stored names for fileName, so any substring of a stored
        // name counts as saved.
        return allLrcFiles.toString().contains(fileName)
    }

    override suspend fun isMp3FileSaved(fileName: String): Boolean {
        // Applies the same substring test as above, this time over the names taken from the full
        // file listing.
        val allMp3Files = internalStorage.loadFromInternalStorage().map { it.name }
        return allMp3Files.toString().contains(fileName)
    }
}
