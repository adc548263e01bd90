/*
 * Models sync status as one of three states: idle, in progress, or failed with the Failure behind
 * it.
 */
package com.fensanix.kegel.core.intimateage.domain.model.sync

import com.fensanix.kegel.common.result.Failure

sealed class IntimateAgeDataSyncState {
    data object Idle : IntimateAgeDataSyncState()
    data object InProgress : IntimateAgeDataSyncState()
    data class Failed(val reason: Failure) : IntimateAgeDataSyncState()
}
