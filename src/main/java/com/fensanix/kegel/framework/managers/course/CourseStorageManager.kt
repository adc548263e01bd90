/*
 * Contract for keeping course media in app storage: mp3 audio and lrc lyric files as raw bytes,
 * and pictures as bitmaps. It offers lookups by name and presence checks. Loads return null when
 * nothing matches, and loading all pictures may throw IOException.
 */
package com.fensanix.kegel.framework.managers.course

import android.graphics.Bitmap
import com.fensanix.kegel.model.InternalStorageFile
import com.fensanix.kegel.model.InternalStorageImage
import java.io.IOException

interface CourseStorageManager {

    suspend fun saveMp3File(fileName: String, bytes: ByteArray)

    suspend fun loadMp3File(fileName: String): InternalStorageFile?

    suspend fun saveLrcFile(fileName: String, bytes: ByteArray)

    suspend fun loadLrcFile(fileName: String): InternalStorageFile?

    suspend fun savePictureFile(fileName: String, bitmap: Bitmap)

    suspend fun loadPictureFile(fileName: String): InternalStorageImage?

    @Throws(IOException::class)
    suspend fun loadAllPictureFiles(): List<InternalStorageImage>

    suspend fun isLrcFileSaved(fileName: String): Boolean

    suspend fun isMp3FileSaved(fileName: String): Boolean
}
