/*
 * Contract for suspending storage of one optional recap payload per recap type, plus a bulk clear
 * that resets every type at once.
 */
package com.fensanix.kegel.feature.intimateage.recap.common.data.storage

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapType
import com.fensanix.kegel.feature.intimateage.recap.common.data.model.IntimateAgeRecapData

interface IntimateAgeRecapDataStorage {
    suspend fun getRecapData(type: IntimateAgeRecapType): IntimateAgeRecapData?
    suspend fun setRecapData(type: IntimateAgeRecapType, recap: IntimateAgeRecapData)
    suspend fun clearRecapData()
}
