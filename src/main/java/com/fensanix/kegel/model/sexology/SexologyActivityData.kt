/*
 * Holds one sexology activity as an immutable value, with its practice steps as
 * SexologyActivityStepData entries; as a data class it gets structural equals and copy().
 */
package com.fensanix.kegel.model.sexology

import com.fensanix.kegel.api.model.CourseState

data class SexologyActivityData(
    val id: String,
    val aboutPractice: String?,
    val book: String,
    val audio: String,
    val duration: Int,
    val howOftenToPractice: String?,
    val imageUrl: String?,
    val imageUrlSummary: String?,
    val practiceSteps: List<SexologyActivityStepData>,
    val repeatsCount: Int?,
    val title: String,
    val type: String,
    val withPartner: Boolean,
    val localState: CourseState? = null,
    val localProgress: Int? = null,
    val localMaxProgress: Int? = null,
    val daysLeftTime: Long? = null,
    val stageNumber: Int? = null,
)
