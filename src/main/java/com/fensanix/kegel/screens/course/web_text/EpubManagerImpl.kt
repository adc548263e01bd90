/*
 * Resolves an EPUB name to a file under the app's files directory, passes it to UnzipEpub together
 * with two empty lists, and returns the first entry UnzipEpub leaves in roc as a file URL.
 */
package com.fensanix.kegel.screens.course.web_text

import android.content.Context
import com.fensanix.kegel.screens.course.web_text.epub.UnzipEpub

class EpubManagerImpl(private val ctx: Context) : EpubManager {
    override fun readEpub(name: String): String {
        // The path segment after the last "files/" has its slashes flattened to underscores, so
        // "a/files/x/y.epub" becomes filesDir + "/files_x_y.epub".
        val epubPath = ctx.applicationContext.filesDir.toString() + "/files_" + name.substringAfterLast("files/").replace("/", "_")
        var urlPath: ArrayList<String> = ArrayList()
        var roc = ArrayList<String>()
        UnzipEpub(ctx, urlPath, roc).Unzip(epubPath)
        return "file://" + roc.getOrNull(0)
    }
}
