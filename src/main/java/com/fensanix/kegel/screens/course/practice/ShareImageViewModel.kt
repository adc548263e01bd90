/*
 * Holds one bitmap, either taken as given or decoded from a raw resource, and runs three jobs on
 * it in viewModelScope on the IO dispatcher: writing it as JPEG to a temp file, writing it as PNG
 * to a temp file through an in-memory stream, and printing it. Each job runs inside runCatching,
 * so an exception ends it silently and skips its callback.
 */
package com.fensanix.kegel.screens.course.practice

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import androidx.print.PrintHelper
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.managers.ResourceManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShareImageViewModel(
    shareImageDate: ShareImageDate,
    resourceManager: ResourceManager,
) : BaseViewModel() {

    /**
     * Chosen once at construction, so every later job works on this same bitmap.
     */
    internal var bitmap: Bitmap = when (shareImageDate) {
        is ShareImageDate.BitmapImage -> shareImageDate.bitmap
        is ShareImageDate.ResourceRawImage -> resourceManager.decodeResource(shareImageDate.rawId)
    }

    fun copyImageToClipBoard(tempFile: File, finished: () -> Unit): Job = viewModelScope.launch(Dispatchers.IO) {
        // Failures are swallowed; finished() only runs once the file is written
        runCatching {
            val stream = FileOutputStream(tempFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.close()
            finished()
        }
    }

    fun shareImage(tempFile: File, finished: () -> Unit): Job = viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            // The whole PNG is built in memory first, then copied to the file in 1024-byte chunks.
            val stream = bitmapToInputStream(bitmap)
            FileOutputStream(tempFile).use { output ->
                val buffer = ByteArray(1024)
                var len: Int
                while (stream.read(buffer).also { len = it } > 0) {
                    output.write(buffer, 0, len)
                }
                output.close()
                stream.close()
            }
            // This callback runs on an IO dispatcher thread, not the main thread.
            finished()
        }
    }

    private fun bitmapToInputStream(bitmap: Bitmap): InputStream {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return ByteArrayInputStream(out.toByteArray())
    }

    /**
     * Returns nothing and takes no callback, so callers cannot tell when or whether printing ran.
     */
    fun print(printHelper: PrintHelper, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                printHelper.printBitmap(name, bitmap)
            }
        }
    }

}
