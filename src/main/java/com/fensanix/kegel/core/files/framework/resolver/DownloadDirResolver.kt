/*
 * Chooses the base directory that downloaded files are stored under.
 */
package com.fensanix.kegel.core.files.framework.resolver

import java.io.File

interface DownloadDirResolver {
    fun resolveDownloadDir(): File
}
