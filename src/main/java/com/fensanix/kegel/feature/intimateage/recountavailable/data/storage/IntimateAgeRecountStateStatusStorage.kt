/*
 * Declares the suspend read, write and clear operations for the recount-shown flag.
 */
package com.fensanix.kegel.feature.intimateage.recountavailable.data.storage

internal interface IntimateAgeRecountStateStatusStorage {

    suspend fun isShown(): Boolean

    suspend fun setShown(value: Boolean)

    suspend fun clear()
}
