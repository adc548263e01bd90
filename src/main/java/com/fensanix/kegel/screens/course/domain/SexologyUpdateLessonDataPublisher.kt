/*
 * Write-only entry to the broker: pushData hands the data unchanged to the broker's pushData and
 * suspends until it returns.
 */
package com.fensanix.kegel.screens.course.domain

import com.fensanix.kegel.model.sexology.SexologyActivityData

class SexologyUpdateLessonDataPublisher(
    private val sexologyLessonDataBroker: SexologyLessonDataBroker,
) {

    suspend fun pushData(
        sexologyActivityData: SexologyActivityData,
    ) = sexologyLessonDataBroker.pushData(
        sexologyActivityData = sexologyActivityData,
    )
}
