/*
 * Picks the title, icon and message for the insight card, based on whether the intimacy age is
 * below, above or equal to the real age.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.mappers

import com.fensanix.kegel.R
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import kotlin.math.roundToInt

private const val AGE_DIFF_PRECISION = 10f

internal fun mapToInsightMessage(
    userAge: IntimateAgeUserAge
): IntimateAgeMainUnlockedItem.InsightMessage {
    // The difference is scaled by 10 and rounded, so it is compared to one decimal place. For
    // example, realAge 30.0 and intimacyAge 29.97 give 0.3, which rounds to 0. That counts as the
    // same age.
    val easterEggAgeDelta = ((userAge.realAge - userAge.intimacyAge) * AGE_DIFF_PRECISION).roundToInt()

    return IntimateAgeMainUnlockedItem.InsightMessage(
        titleRes = if (easterEggAgeDelta > 0) {
            // Only a strictly younger result gets this title. An equal or older result shares the
            // other title.
            R.string.great_work
        } else {
            R.string.keep_it_up
        },
        iconRes = when {
            easterEggAgeDelta > 0 -> R.drawable.ic_intimate_age_unlock_insight_younger
            easterEggAgeDelta < 0 -> R.drawable.ic_intimate_age_unlock_insight_older
            else -> R.drawable.ic_intimate_age_unlock_insight_same
        },
        message = userAge.insightMessage,
    )
}
