/*
 * Works together with DaysFromJsonCollector: collect subscribes upstream through that decoder, so
 * a failed cast or a Gson error ends the collection and reaches whoever called collect.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.model.reminders.Day
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that decodes each upstream JSON string into List<Day>. Nothing is read until it is
 * collected.
 */
class DaysFromJsonFlow(private val upstream: Flow<Any?>): Flow<List<Day>> {
    override suspend fun collect(collector: FlowCollector<List<Day>>) {
        // Each collect wraps the given collector anew, so every collector decodes its own values.
        upstream.collect(DaysFromJsonCollector(collector))
    }
}
