/*
 * Supplies one Mutex per provider instance, created with the provider and returned on every read.
 */
package com.fensanix.kegel.domain.usecase.subscription

import com.fensanix.kegel.common.mutex.MutexProvider
import kotlinx.coroutines.sync.Mutex

class SyncBillingLockMutexProvider : MutexProvider {

    override val instance: Mutex = Mutex()
}
