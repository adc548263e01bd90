/*
 * Carries one progress snapshot: a course state, counters and two optional timestamps.
 */
package com.fensanix.kegel.database.entity.sexology

import com.fensanix.kegel.api.model.CourseState

data class ActivitySimpleProgressDataEntity(
    val date: Long,
    val state: CourseState,
    val practiceProgress: Int,
    val forbiddenFruitTime: Long?,
    val stageNumber: Int,
    val finishTime: Long?
)
