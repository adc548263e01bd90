package com.fensanix.kegel.framework.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the upstream Long values, with 0 treated as absent.
 */
class SpecialInlinedMap3(private val unsafeTransformInlined: Flow<Any?>): Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        unsafeTransformInlined.collect(SpecialInlinedMap3Collector(collector))
    }
}
