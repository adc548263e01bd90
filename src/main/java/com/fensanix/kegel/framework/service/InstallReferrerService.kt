package com.fensanix.kegel.framework.service

/**
 * Contract for a service whose single call starts install referrer work.
 */
interface InstallReferrerService {

    fun start()
}
