/*
 * Each collect wraps its collector in a new ZeroAsNullLongCollector, so values arrive cast to
 * Long?.
 */
package com.fensanix.kegel.framework.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the upstream Long values, with 0 treated as absent.
 */
class ZeroAsNullLongFlow(private val upstream: Flow<Any?>): Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(ZeroAsNullLongCollector(collector))
    }
}
