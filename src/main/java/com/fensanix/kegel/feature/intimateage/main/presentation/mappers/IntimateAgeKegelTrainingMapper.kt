/*
 * Maps the user's kegel training statistics straight onto the kegel training card.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.mappers

import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeUnlockedBadge
import com.fensanix.kegel.feature.intimateage.main.presentation.model.deltaBadgeOrNull

internal fun mapToKegelTraining(
    userAge: IntimateAgeUserAge
): IntimateAgeMainUnlockedItem.KegelTraining {
    val kegelTraining = userAge.kegelTraining

    // When deltaBadgeOrNull yields null, this card shows NoChange. The add-on and measurement
    // cards may show None in that case.
    return IntimateAgeMainUnlockedItem.KegelTraining(
        trainingDays = kegelTraining.days,
        daysPercent = kegelTraining.daysPercent,
        trainingSessions = kegelTraining.sessions,
        badge = kegelTraining.ageDelta.deltaBadgeOrNull()
            ?: IntimateAgeUnlockedBadge.NoChange,
        summary = kegelTraining.summary,
    )
}
