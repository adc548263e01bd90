/*
 * Assembles the full unlocked screen state. It holds the formatted intimacy age and an ordered
 * list of cards built by the other mappers. Every card is built from the same userAge and current
 * time. The add-on cards also depend on feature availability, and the recount card depends on the
 * progress stage.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.mappers

import com.fensanix.kegel.core.addons.domain.model.AddonFeaturesAvailability
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.MainScreenState
import com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.formatFloatToString
import java.time.OffsetDateTime
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * The headline age text is formatted separately from the IntimateAge card, which holds the numeric
 * values.
 */
internal fun mapToUnlockedState(
    userAge: IntimateAgeUserAge,
    availability: AddonFeaturesAvailability,
    nowWithOffset: OffsetDateTime,
    stage: IntimateAgeProgressStage,
): MainScreenState.Unlocked {
    return MainScreenState.Unlocked(
        intimateAge = formatFloatToString(userAge.intimacyAge),
        itemList = mapToUnlockedItems(
            userAge = userAge,
            availability = availability,
            nowWithOffset = nowWithOffset,
            stage = stage,
        )
    )
}

private fun mapToUnlockedItems(
    userAge: IntimateAgeUserAge,
    availability: AddonFeaturesAvailability,
    nowWithOffset: OffsetDateTime,
    stage: IntimateAgeProgressStage,
): PersistentList<IntimateAgeMainUnlockedItem> {
    // The explicit element type lets cards of different subtypes go into one list.
    return buildList<IntimateAgeMainUnlockedItem> {
        // The recount card, when present, renders at the very top of the unlocked screen.
        buildIntimateAgeRecountItem(
            startTime = userAge.calculationDate,
            currentTime = nowWithOffset,
            stage = stage,
        )
            ?.let(::add)
        // The cards added without a null check always appear, in this order. The age trends card,
        // survey results card and recount card are skipped when their builders return null.
        add(buildIntimateAgeItem(userAge = userAge, nowWithOffset = nowWithOffset))
        add(mapToInsightMessage(userAge = userAge))
        mapToAgeTrends(userAge = userAge)?.let(::add)
        buildSurveyResults(userAge = userAge)?.let(::add)
        add(mapToKegelTraining(userAge = userAge))
        add(mapToMeasurement(userAge = userAge))
        // Adds zero to four add-on cards, depending on availability, between the measurement card
        // and the disclaimer.
        addAll(buildAddonModules(userAge = userAge, availability = availability))
        // The disclaimer is always the last item.
        add(IntimateAgeMainUnlockedItem.Disclaimer)
    }.toPersistentList()
}
