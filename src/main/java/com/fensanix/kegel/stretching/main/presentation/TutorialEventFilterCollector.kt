/*
 * Forwards only AllVideoContentAvailableBusinessEvent values to the wrapped collector and drops
 * every other value, null included, since null fails the type check; TutorialEventFilterFlow uses
 * it to narrow an untyped source.
 */
package com.fensanix.kegel.stretching.main.presentation

import com.fensanix.kegel.core.info.domain.model.AllVideoContentAvailableBusinessEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter-collector that delegates AllVideoContentAvailableBusinessEvent to the delegate collector.
 */
internal class TutorialEventFilterCollector(
    private val collector: FlowCollector<AllVideoContentAvailableBusinessEvent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is AllVideoContentAvailableBusinessEvent) {
            collector.emit(value)
        }
    }
}
