/*
 * Read-only view of the broker that exposes its event flow as is and offers no pushData.
 */
package com.fensanix.kegel.screens.course.domain

import com.fensanix.kegel.model.sexology.SexologyActivityData
import kotlinx.coroutines.flow.Flow

class SexologyUpdateLessonDataSubscriber(
    private val sexologyLessonDataBroker: SexologyLessonDataBroker,
) {

    val event: Flow<SexologyActivityData>
        get() = sexologyLessonDataBroker.event
}
