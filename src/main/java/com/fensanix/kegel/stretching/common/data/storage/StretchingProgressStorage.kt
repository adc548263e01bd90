/*
 * Declares suspend reading and writing of a stored flag marking that stretching progress needs
 * resetting.
 */
package com.fensanix.kegel.stretching.common.data.storage

interface StretchingProgressStorage {

    suspend fun isNeedResetProgress(): Boolean

    suspend fun setNeedResetProgress(value: Boolean)
}
