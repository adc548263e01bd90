package com.fensanix.kegel.stretching.main.presentation

import com.fensanix.kegel.core.info.domain.model.AllVideoContentAvailableBusinessEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only the AllVideoContentAvailableBusinessEvent values of the source flow.
 */
internal class TutorialEventFilterFlow(
    private val source: Flow<Any?>
) : Flow<AllVideoContentAvailableBusinessEvent> {
    override suspend fun collect(collector: FlowCollector<AllVideoContentAvailableBusinessEvent>) {
        // Each collect runs its own collection of source through a new filter; nothing is buffered
        // or shared between collectors.
        source.collect(TutorialEventFilterCollector(collector))
    }
}
