/*
 * Holds one course activity's progress record, read and written as JSON through Gson. A record is
 * keyed by course, week and activity ids and carries a completion flag and count. The nullable
 * fields hold optional extras for each activity.
 */
package com.fensanix.kegel.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON keys mix camelCase and snake_case, so renaming a property leaves its SerializedName key
 * unchanged.
 */
data class ServerCourseUserProgressApi(
    @SerializedName("createAt") val createAt: Date,
    @SerializedName("course_id") val courseId: Int,
    @SerializedName("week_id") val weekId: Int,
    @SerializedName("activity_id") val activityId: Int,
    @SerializedName("state") val state: String,
    @SerializedName("completesCount") val completesCount: Int,
    @SerializedName("isCompleted") val isCompleted: Boolean,
    @SerializedName("dirtyTalkPhrases") val dirtyTalkPhrases: String?,
    @SerializedName("timer") val timer: Date?,
    @SerializedName("bridgeType") val bridgeType: String?,
    @SerializedName("heroName") val heroName: String?,
    @SerializedName("heroTraits") val heroTraits: String?
)
