/*
 * Exposes a coroutine Mutex that MutexWrapperImpl reads on every call.
 */
package com.fensanix.kegel.common.mutex

import kotlinx.coroutines.sync.Mutex

interface MutexProvider {
    val instance: Mutex
}
