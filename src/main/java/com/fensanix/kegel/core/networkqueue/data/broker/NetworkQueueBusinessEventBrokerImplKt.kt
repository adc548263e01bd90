package com.fensanix.kegel.core.networkqueue.data.broker

/**
 * With zero replay, a new collector sees only events emitted after it subscribes.
 */
private const val EVENT_REPLAY = 0

private const val EVENT_BUFFER_CAPACITY = 64
