/*
 * Course progress record for a user as sent by the server, with optional extras for phrases, a
 * timer, a bridge type and a hero.
 */
package com.fensanix.kegel.api.model

import java.util.Date

/**
 * The last six fields default to null, so Kotlin callers must pass only the first seven.
 */
data class ServerCourseUserProgress(
    val createAt: Date,
    val courseId: String,
    val weekId: String,
    val activityId: String,
    val state: CourseState,
    val completesCount: Int,
    val isCompleted: Boolean,
    val dirtyTalkPhrases: List<String>? = null,
    val timer: Long? = null,
    val bridgeType: String? = null,
    val heroName: String? = null,
    val heroTraits: List<String>? = null,
)
