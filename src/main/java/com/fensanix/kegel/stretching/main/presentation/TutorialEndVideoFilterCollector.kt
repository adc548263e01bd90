/*
 * Passes to the wrapped collector only those EndVideoDomainBusinessEvent values whose source is
 * VideoInfoSource.StretchingTutorial; it drops every other event silently.
 */
package com.fensanix.kegel.stretching.main.presentation

import com.fensanix.kegel.core.info.domain.model.EndVideoDomainBusinessEvent
import com.fensanix.kegel.core.info.domain.model.InfoVideoDomainBusinessEvent
import com.fensanix.kegel.feature.info.presentation.model.VideoInfoSource
import kotlinx.coroutines.flow.FlowCollector

class TutorialEndVideoFilterCollector(
    private val collector: FlowCollector<InfoVideoDomainBusinessEvent>,
) : FlowCollector<InfoVideoDomainBusinessEvent> {

    override suspend fun emit(value: InfoVideoDomainBusinessEvent) {
        // The is-check smart-casts value, which is what makes videoInfoSource readable in the
        // second condition.
        if (value is EndVideoDomainBusinessEvent
            && value.videoInfoSource == VideoInfoSource.StretchingTutorial
        ) {
            collector.emit(value)
        }
    }
}
