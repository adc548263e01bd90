/*
 * Declares suspending file writes that return the saved path, and recursive directory removal.
 */
package com.fensanix.kegel.framework.managers

import java.io.File

interface FileManager {

  suspend fun saveBytesToFileFromScratch(filename: String, data: ByteArray, fileFolder: File): String?

  suspend fun deleteDirectory(path: String)
}
