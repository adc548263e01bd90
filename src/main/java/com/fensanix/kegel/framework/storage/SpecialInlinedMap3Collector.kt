package com.fensanix.kegel.framework.storage

import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap3Collector(private val unsafeFlow: FlowCollector<Long?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-Long value throws ClassCastException here.
        value as Long?
        return unsafeFlow.emit(
            if (value != null && value == 0L) {
                null
            } else {
                value
            }
        )
    }
}
