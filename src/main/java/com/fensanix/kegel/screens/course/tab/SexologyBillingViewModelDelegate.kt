/*
 * Contract for running a suspend action only after a purchase check, otherwise signalling billing.
 */
package com.fensanix.kegel.screens.course.tab

import kotlinx.coroutines.flow.Flow

interface SexologyBillingViewModelDelegate {
    val openBillingEvent: Flow<Unit>
    suspend fun emitOpenBillingEventOrDoAction(action: suspend () -> Unit)
}
