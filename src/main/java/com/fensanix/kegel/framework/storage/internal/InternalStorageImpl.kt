/*
 * Keeps files in the app's private files directory. Every save turns each '/' in the name into
 * '_', so a path-like name becomes one flat file. Image loading turns '_' back into '/'. Saves
 * open with MODE_PRIVATE, which replaces any file of the same name. Loads list the whole
 * directory, not only files written here.
 */
package com.fensanix.kegel.framework.storage.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.fensanix.kegel.model.InternalStorageImage
import java.io.File
import java.io.IOException

class InternalStorageImpl(
    private val appContext: Context
) : InternalStorage {

    override fun saveToInternalStorage(filename: String, data: ByteArray) {
        try {
            appContext.applicationContext.openFileOutput(
                filename.replace("/", "_"),
                Context.MODE_PRIVATE
            )
                .use { stream ->
                    stream.write(data)
                    stream.close()
                }
        } catch (e: IOException) {
            // The error is only printed, so the caller gets no sign that the save failed.
            e.printStackTrace()
        }
    }

    override suspend fun loadFromInternalStorage(): List<File> {
        // listFiles() returns null when the directory can't be listed; that case becomes an empty
        // list.
        return appContext.filesDir.listFiles()?.toList() ?: emptyList()
    }

    override suspend fun loadFromInternalStorageNames(): List<String> {
        return appContext.filesDir.listFiles()?.toList()?.map { it.name } ?: emptyList()
    }

    override fun saveImagesToInternalStorage(filename: String, bmp: Bitmap): Boolean {
        try {
            appContext.applicationContext.openFileOutput(
                filename.replace("/", "_"),
                Context.MODE_PRIVATE
            )
                .use { stream ->
                    if (!bmp.compress(Bitmap.CompressFormat.PNG, 95, stream)) {
                        // A false result from compress becomes an IOException so the catch below
                        // turns it into a false return.
                        throw IOException("Couldn't save bitmap.")

                    }
                }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    @Throws(IOException::class)
    override suspend fun loadImagesFromInternalStorage(): List<InternalStorageImage> {
        // Keeps readable regular files ending in ".png".
        return appContext.filesDir.listFiles()
            ?.toList()
            ?.filter { it.canRead() && it.isFile && it.name.endsWith(".png") }
            ?.mapNotNull { imageFile ->
                val s = imageFile.name.replace("_", "/")
                // Reads the whole file into memory; an IOException here is not caught and reaches
                // the caller, as the @Throws declares.
                val bytes = imageFile.readBytes()
                // decodeByteArray gives null for bytes it can't decode, and that file is then
                // skipped instead of failing the whole list.
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    ?: return@mapNotNull null

                InternalStorageImage(s, bitmap, imageFile.path)
            }
            ?: emptyList()
    }
}
