/*
 * Decides whether the unlocked screen shows the recount card. It is shown during the recount
 * stage, or once 30 calendar days have passed since the calculation date.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.mappers

import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

private const val RECOUNT_DURATION_DAYS = 30

internal fun buildIntimateAgeRecountItem(
    startTime: OffsetDateTime?,
    currentTime: OffsetDateTime,
    stage: IntimateAgeProgressStage,
): IntimateAgeMainUnlockedItem.IntimateAgeRecount? = when {
    // The recount stage shows the card even when startTime is null, because this case is checked
    // first.
    stage is IntimateAgeProgressStage.InAgeRecount -> {
        IntimateAgeMainUnlockedItem.IntimateAgeRecount
    }

    startTime == null -> null

    // Compares local calendar dates, not exact times. For example, a start on the 1st and a
    // current date of the 31st of the same 31-day month give 30 days, so the card appears.
    ChronoUnit.DAYS.between(startTime.toLocalDate(), currentTime.toLocalDate()) >= RECOUNT_DURATION_DAYS -> {
        IntimateAgeMainUnlockedItem.IntimateAgeRecount
    }

    else -> null
}
