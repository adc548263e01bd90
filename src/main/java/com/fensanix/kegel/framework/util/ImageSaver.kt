/*
 * Saves a bitmap as a 100-quality JPEG into public storage and reports whether it succeeded. On
 * API 29 and above it inserts a MediaStore entry under DCIM/DrKegel and writes through the
 * returned URI. Below 29 it writes "<imageName>.jpg" directly into the public Pictures directory.
 * An IOException from either path is printed and turned into false.
 */
package com.fensanix.kegel.framework.util

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageSaver{

    private const val IMAGE_PATH = "DCIM/DrKegel"
    private const val IMAGE_MIME_TYPE = "image/jpeg"

    fun Fragment.saveBitmapImage(bitmap: Bitmap, imageName: String): Boolean {

        return try {
            when {
                // 29 is Android Q, the level at which MediaStore's RELATIVE_PATH column, used by
                // saveImageOnNewerAndroid, becomes available.
                android.os.Build.VERSION.SDK_INT >= 29 -> {
                    saveImageOnNewerAndroid(bitmap, imageName)
                }
                else -> {
                    // This branch reports true whenever the write returns without an IOException.
                    // The result of compress is not checked here.
                    saveImageOnOlderAndroid(bitmap, imageName)
                    true
                }
            }
        }catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun Fragment.saveImageOnNewerAndroid(bitmap: Bitmap, imageName: String): Boolean {
        // A fragment without a context gives a null resolver. The whole chain below then yields
        // false.
        val resolver = context?.contentResolver
        val imageDetails = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
            put(MediaStore.MediaColumns.MIME_TYPE, IMAGE_MIME_TYPE)
            put(MediaStore.MediaColumns.RELATIVE_PATH, IMAGE_PATH)
        }
        val imageUri: Uri? = resolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageDetails)
        // Gives false if the insert returns no URI or no stream opens. Otherwise it gives
        // compress's own result, after flushing and closing the stream.
        return imageUri?.let { resolver?.openOutputStream(it) }?.let { outputStream ->
            val resultBoolean = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            resultBoolean
        } ?: false
    }

    private fun saveImageOnOlderAndroid(bitmap: Bitmap, imageName: String) {
        // Older Android versions save to the public Pictures folder, not to the DCIM/DrKegel path
        // used above.
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val fileName = "$imageName.jpg"
        val file = File(directory, fileName)
        // use closes the stream even if compress throws.
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
    }
}
