/*
 * Declares saving raw bytes or a Bitmap under a file name, and listing the stored files, their
 * names or their decoded images; listing and image loads are suspend calls.
 */
package com.fensanix.kegel.framework.storage.internal

import android.graphics.Bitmap
import com.fensanix.kegel.model.InternalStorageImage
import java.io.File
import java.io.IOException

interface InternalStorage {
    fun saveToInternalStorage(filename: String, data: ByteArray)
    suspend fun loadFromInternalStorage(): List<File>
    suspend fun loadFromInternalStorageNames(): List<String>
    fun saveImagesToInternalStorage(filename: String, bmp: Bitmap): Boolean

    @Throws(IOException::class)
    suspend fun loadImagesFromInternalStorage(): List<InternalStorageImage>
}
