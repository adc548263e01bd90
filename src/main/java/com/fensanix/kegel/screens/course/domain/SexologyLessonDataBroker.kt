/*
 * Contract for pushing lesson activity data and for observing those updates as a flow.
 */
package com.fensanix.kegel.screens.course.domain

import com.fensanix.kegel.model.sexology.SexologyActivityData
import kotlinx.coroutines.flow.Flow

interface SexologyLessonDataBroker {
    suspend fun pushData(sexologyActivityData: SexologyActivityData)

    val event: Flow<SexologyActivityData>
}
