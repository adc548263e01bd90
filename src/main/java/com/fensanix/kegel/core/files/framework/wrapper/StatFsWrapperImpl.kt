/*
 * Reads available bytes via android.os.StatFs; any failure, such as an invalid path, is caught and
 * returned as null.
 */
package com.fensanix.kegel.core.files.framework.wrapper

import android.os.StatFs
import com.github.michaelbull.result.getOr
import com.github.michaelbull.result.runCatching
import java.io.File

class StatFsWrapperImpl : StatFsWrapper {
    override fun getAvailableBytes(dir: File): Long? =
        runCatching { StatFs(dir.path).availableBytes }.getOr(null)
}
