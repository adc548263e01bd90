/*
 * Subscribes to upstream anew on each collect call and wraps the caller's collector in
 * TutorialEndVideoFilterCollector, so only end-of-stretching-tutorial events reach it.
 */
package com.fensanix.kegel.stretching.main.presentation

import com.fensanix.kegel.core.info.domain.model.InfoVideoDomainBusinessEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TutorialEndVideoFilterFlow(
    private val upstream: Flow<InfoVideoDomainBusinessEvent>,
) : Flow<InfoVideoDomainBusinessEvent> {

    override suspend fun collect(collector: FlowCollector<InfoVideoDomainBusinessEvent>) {
        upstream.collect(
            TutorialEndVideoFilterCollector(collector)
        )
    }
}
