package com.fensanix.kegel.core.networkqueue.framework.coordinator

/**
 * Concurrency cap of five for this coordinator, private to this file.
 */
private const val MAX_CONCURRENT = 5
