/*
 * Decodes one workout progress record, parsing createAt with IsoOffsetDateTimeSerializer and
 * reading programVersion from the key "program_version".
 */
package com.fensanix.kegel.api.model.workoutprogress

import com.fensanix.kegel.api.util.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServerUserWorkoutProgress(
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val createAt: OffsetDateTime,
    val day: Int,
    val month: Int,
    val progress: Int,
    @SerialName("program_version")
    val programVersion: Int = DEFAULT_PROGRAM_VERSION,
    val streak: Int = DEFAULT_STREAK,
) {
    /**
     * These values fill programVersion and streak when the decoded input omits program_version or
     * streak.
     */
    private companion object {
        const val DEFAULT_PROGRAM_VERSION = 10
        const val DEFAULT_STREAK = 0
    }
}
