/*
 * Forwards both calls to the provider's Mutex, reading instance afresh each time, so it should
 * stay the same object.
 */
package com.fensanix.kegel.common.mutex

class MutexWrapperImpl(private val mutexProvider: MutexProvider) : MutexWrapper {
    override fun tryLock(): Boolean {
        return mutexProvider.instance.tryLock()
    }


    override fun unlock() {
        mutexProvider.instance.unlock()
    }
}
