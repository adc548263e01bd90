/*
 * Turns each upstream JSON string into List<Day> with a new Gson and the RemindersFlowType generic
 * type, then emits it; malformed JSON makes Gson throw to the collector.
 */
package com.fensanix.kegel.framework.storage

import com.fensanix.kegel.model.reminders.Day
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class DaysFromJsonCollector(private val downstream: FlowCollector<List<Day>>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a String, and not null, throws ClassCastException. Gson returns null
        // for null input.
        return downstream.emit(Gson().fromJson(value as String?, RemindersFlowType().type))
    }
}
