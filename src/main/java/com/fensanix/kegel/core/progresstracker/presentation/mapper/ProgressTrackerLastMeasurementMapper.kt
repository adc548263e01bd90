/*
 * Turns the date of the latest squeeze-muscle measurement into display text: today, yesterday, or
 * a day count followed by the days-ago string.
 */
package com.fensanix.kegel.core.progresstracker.presentation.mapper

import com.fensanix.kegel.R
import com.fensanix.kegel.common.text.NativeText
import com.fensanix.kegel.feature.progresstracker.common.domain.model.SqueezeMuscleProgress
import com.fensanix.kegel.utils.dateNow
import java.time.temporal.ChronoUnit

private const val TODAY_BETWEEN_VALUE = 0L
private const val YESTERDAY_BETWEEN_VALUE = 1L
fun mapToLastMeasurementText(lastProgress: SqueezeMuscleProgress): NativeText {
    // Counts whole days from the measurement date to dateNow. A date after dateNow gives a
    // negative count, which falls to the else branch.
    val daysAgo = ChronoUnit.DAYS.between(
        lastProgress.date,
        dateNow
    )
    // Example: a date three days before dateNow gives 3, shown as "3" combined with the days_ago
    // resource.
    return when (daysAgo) {
        TODAY_BETWEEN_VALUE -> NativeText.Resource(R.string.today)
        YESTERDAY_BETWEEN_VALUE -> NativeText.Resource(R.string.yesterday)
        else -> NativeText.Composite(
            listOf(
                NativeText.Simple(daysAgo.toString()),
                NativeText.Resource(R.string.days_ago)
            )
        )
    }
}
