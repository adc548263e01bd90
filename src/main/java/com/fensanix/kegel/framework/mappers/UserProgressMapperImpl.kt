/*
 * Converts stored workout progress entities into server progress payloads and server records back
 * into entities. Outgoing records take their creation time from originalCreatedAt when it is set.
 * Otherwise they use midnight of the entity's real date in the device's default time zone,
 * formatted with isoOffsetDateTimeSecondsFormatter. Incoming records keep the server timestamp and
 * also split it into real year, month and day.
 */
package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.api.model.ServerUserProgress
import com.fensanix.kegel.api.model.ServerUserProgressRequest
import com.fensanix.kegel.api.model.workoutprogress.ServerUserWorkoutProgress
import com.fensanix.kegel.api.util.isoOffsetDateTimeSecondsFormatter
import com.fensanix.kegel.database.entity.progress.UserProgressEntity
import java.time.OffsetDateTime
import java.time.ZoneId

class UserProgressMapperImpl : UserProgressMapper {

    override fun map(value: UserProgressEntity): ServerUserProgress {
        return ServerUserProgress(
            createAt = value.resolveCreatedAt(),
            day = value.currentDay,
            month = value.currentMonth,
            progress = value.currentSession
        )
    }

    override fun map(values: List<UserProgressEntity>): List<ServerUserProgress> {
        return values.map { map(it) }
    }

    /**
     * realMonth stores the zero-based month ordinal, so January is 0. It is not the 1–12 calendar
     * month.
     */
    override fun map(value: ServerUserWorkoutProgress): UserProgressEntity {
        return UserProgressEntity(
            realYear = value.createAt.year,
            realMonth = value.createAt.month.ordinal,
            realDay = value.createAt.dayOfMonth,
            currentMonth = value.month,
            currentDay = value.day,
            currentSession = value.progress,
            originalCreatedAt = value.createAt,
        )
    }

    override fun mapToEntity(values: List<ServerUserWorkoutProgress>): List<UserProgressEntity> {
        return values.map { map(it) }
    }

    /**
     * Builds the same payload as map(value) and wraps it with the given user id for upload.
     */
    override fun map(userId: String, value: UserProgressEntity): ServerUserProgressRequest {
        val serverProgress = ServerUserProgress(
            createAt = value.resolveCreatedAt(),
            day = value.currentDay,
            month = value.currentMonth,
            progress = value.currentSession
        )
        return ServerUserProgressRequest(
            userId = userId,
            details = serverProgress
        )
    }

    /**
     * Using originalCreatedAt first sends a timestamp received from the server back unchanged;
     * only entities without one fall back to a rebuilt midnight value.
     */
    private fun UserProgressEntity.resolveCreatedAt(): String {
        val offsetDateTime = originalCreatedAt ?: this.midnightOfRealDate()
        return offsetDateTime.format(isoOffsetDateTimeSecondsFormatter)
    }

    /**
     * The result depends on the device zone: the same realDate gives a different instant and
     * offset under UTC+3 than under UTC.
     */
    private fun UserProgressEntity.midnightOfRealDate(): OffsetDateTime {
        return this.realDate
            .atStartOfDay(ZoneId.systemDefault())
            .toOffsetDateTime()
    }
}
