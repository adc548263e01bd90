/*
 * Contract for turning an EPUB name into a loadable URL string.
 */
package com.fensanix.kegel.screens.course.web_text

interface EpubManager {
    fun readEpub(name: String): String
}
