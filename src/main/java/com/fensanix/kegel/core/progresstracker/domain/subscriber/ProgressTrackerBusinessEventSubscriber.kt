/*
 * Exposes the broker's stream of progress tracker business events as a Flow, so consumers collect
 * events without holding the broker.
 */
package com.fensanix.kegel.core.progresstracker.domain.subscriber

import com.fensanix.kegel.feature.progresstracker.common.domain.model.ProgressTrackerBusinessEvent
import com.fensanix.kegel.feature.progresstracker.common.domain.repository.ProgressTrackerBusinessEventBroker
import kotlinx.coroutines.flow.Flow

class ProgressTrackerBusinessEventSubscriber(
    private val broker: ProgressTrackerBusinessEventBroker,
) {

    /**
     * The getter reads broker.event on each access instead of storing it once.
     */
    val event: Flow<ProgressTrackerBusinessEvent>
        get() = broker.event
}
