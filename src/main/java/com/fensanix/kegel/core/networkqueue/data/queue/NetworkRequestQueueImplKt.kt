package com.fensanix.kegel.core.networkqueue.data.queue

/**
 * New tasks start at attempt zero and retries count up from here.
 */
private const val INITIAL_ATTEMPT = 0
