/*
 * Extracts EPUB archives and works out their page order. Unzip writes each entry under
 * filesDir/<name>_unzipped, records every written file in urlPath, then asks readingOrder for the
 * spine. readingOrder reads container.xml and the OPF through the parse and attributeOf helpers,
 * or falls back to urlPath. Both lists are only ever appended to, so a second call adds to what is
 * already there.
 */
package com.fensanix.kegel.screens.course.web_text.epub

import android.content.Context
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.util.zip.ZipFile

/**
 * Unpacks a downloaded EPUB next to it in filesDir. urlPath receives the path of every unpacked
 * file, roc the book's reading order (its spine documents, first page first) as absolute paths.
 * A missing or unreadable book leaves both lists empty.
 */
class UnzipEpub(
    private val context: Context,
    private val urlPath: ArrayList<String>,
    private val roc: ArrayList<String>
) {

    fun Unzip(epubPath: String) {
        val epub = File(epubPath)
        if (!epub.exists()) return
        val outDir = File(context.applicationContext.filesDir, epub.nameWithoutExtension + "_unzipped")
        // Any exception from the zip, I/O or XML ends the work silently; files already written
        // stay listed in urlPath, while roc stays unfilled.
        runCatching {
            ZipFile(epub).use { zip ->
                for (entry in zip.entries()) {
                    val target = File(outDir, entry.name)
                    // Entries pointing outside the book's folder are skipped
                    if (!target.canonicalPath.startsWith(outDir.canonicalPath + File.separator)) continue
                    if (entry.isDirectory) {
                        target.mkdirs()
                        continue
                    }
                    // Archives can list files without directory entries, so parent folders are
                    // created here.
                    target.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
                    urlPath.add(target.absolutePath)
                }
            }
            // Must come after the loop, because the fallback order filters urlPath.
            roc.addAll(readingOrder(outDir))
        }
    }

    /**
     * META-INF/container.xml names the package (OPF) file; its spine lists manifest ids in reading
     * order. Without them the (x)html files are taken in name order.
     */
    private fun readingOrder(bookDir: File): List<String> {
        val opfPath = attributeOf(File(bookDir, "META-INF/container.xml"), "rootfile", "full-path")
        val opf = opfPath?.let { File(bookDir, it) }
        if (opf == null || !opf.exists()) {
            // Sorts by plain string order of full paths, so ch10.html comes before ch2.html.
            return urlPath.filter { it.endsWith(".html") || it.endsWith(".xhtml") || it.endsWith(".htm") }.sorted()
        }
        val manifest = mutableMapOf<String, String>()
        val spine = mutableListOf<String>()
        parse(opf) { parser ->
            when (parser.name) {
                "item" -> {
                    val id = parser.getAttributeValue(null, "id")
                    val href = parser.getAttributeValue(null, "href")
                    if (id != null && href != null) manifest[id] = href
                }
                "itemref" -> parser.getAttributeValue(null, "idref")?.let { spine.add(it) }
            }
        }
        // Spine ids missing from the manifest are dropped, and hrefs resolve against the OPF's
        // folder: OEBPS/content.opf with text/ch1.xhtml gives <book>/OEBPS/text/ch1.xhtml.
        return spine.mapNotNull { manifest[it] }.map { File(opf.parentFile, it).absolutePath }
    }

    /**
     * Takes the attribute from the first matching tag only, and returns null if the file, tag or
     * attribute is absent; the rest of the file is still read through.
     */
    private fun attributeOf(file: File, tag: String, attribute: String): String? {
        var value: String? = null
        if (file.exists()) {
            parse(file) { parser ->
                if (value == null && parser.name == tag) value = parser.getAttributeValue(null, attribute)
            }
        }
        return value
    }

    private fun parse(file: File, onStartTag: (XmlPullParser) -> Unit) {
        file.inputStream().use { input ->
            val parser = Xml.newPullParser()
            // A null encoding lets the parser detect it from the XML declaration.
            parser.setInput(input, null)
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) onStartTag(parser)
            }
        }
    }
}
