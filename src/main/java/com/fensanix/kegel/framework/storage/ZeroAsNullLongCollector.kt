/*
 * Passes each upstream value downstream as Long?, turning 0L into null; for example 0 becomes
 * null, while 42 and null pass unchanged.
 */
package com.fensanix.kegel.framework.storage

import kotlinx.coroutines.flow.FlowCollector

class ZeroAsNullLongCollector(private val downstream: FlowCollector<Long?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-Long value throws ClassCastException here.
        value as Long?
        return downstream.emit(
            if (value != null && value == 0L) {
                null
            } else {
                value
            }
        )
    }
}
