/*
 * Non-suspending lock contract: tryLock reports success at once instead of waiting.
 */
package com.fensanix.kegel.common.mutex

interface MutexWrapper {
    fun tryLock(): Boolean
    fun unlock()
}
