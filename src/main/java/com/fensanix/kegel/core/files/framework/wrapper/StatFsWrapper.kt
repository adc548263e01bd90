/*
 * Reports a directory's available bytes; StorageResolver treats a null result as too little space.
 */
package com.fensanix.kegel.core.files.framework.wrapper

import java.io.File

interface StatFsWrapper {
    fun getAvailableBytes(dir: File): Long?
}
