/*
 * Converts serialized addon and web-subscription data models into domain models, field by field.
 * Each public function handles one model type. Two private helpers translate a nullable ID list
 * into an accessibility state and the funnel value into its domain enum. Flags and timestamps are
 * copied as they are.
 */
package com.fensanix.kegel.feature.addons.data.mapper

import com.fensanix.kegel.feature.addons.data.model.AddonFitnessData
import com.fensanix.kegel.feature.addons.data.model.AddonMeditationsData
import com.fensanix.kegel.feature.addons.data.model.AddonSexologyData
import com.fensanix.kegel.feature.addons.data.model.AddonStretchingData
import com.fensanix.kegel.feature.addons.data.model.FunnelStateData
import com.fensanix.kegel.feature.addons.data.model.WebSubscriptionData
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility
import com.fensanix.kegel.feature.addons.domain.model.AddonFitness
import com.fensanix.kegel.feature.addons.domain.model.AddonMeditations
import com.fensanix.kegel.feature.addons.domain.model.AddonSexology
import com.fensanix.kegel.feature.addons.domain.model.AddonStretching
import com.fensanix.kegel.feature.addons.domain.model.WebSubscription
import com.fensanix.kegel.feature.addons.domain.model.WebSubscriptionFunnelState

/**
 * funnelState stays null when the data has none; otherwise the value is translated by the private
 * helper below.
 */
fun mapWebSubscriptionToDomain(value: WebSubscriptionData) = WebSubscription(
    isActive = value.isActive,
    userEmail = value.userEmail,
    expiredAt = value.expiredAt,
    startedAt = value.startedAt,
    webUserUuid = value.webUserUuid,
    autorenewal = value.autorenewal,
    funnelState = value.funnelState?.toWebSubscriptionFunnelState(),
    goal = value.goal,
    level = value.level,
)

fun mapSexologyToDomain(value: AddonSexologyData): AddonSexology =
    AddonSexology(
        accessibleCategories = value.accessibleCategories.mapAccessibility(),
        accessibleCourses = value.accessibleCourses.mapAccessibility(),
        isActive = value.isActive,
        expiredAt = value.expiredAt,
        startedAt = value.startedAt,
    )

/**
 * The data field accessibleMeditation feeds the domain field of the same name.
 */
fun mapMeditationsToDomain(
    value: AddonMeditationsData
): AddonMeditations = AddonMeditations(
    accessibleMeditation = value.accessibleMeditation.mapAccessibility(),
    isActive = value.isActive,
    expiredAt = value.expiredAt,
    startedAt = value.startedAt,
)

/**
 * Stretching and fitness carry no accessibility lists, only the active flag and the two
 * timestamps.
 */
fun mapStretchingToDomain(
    value: AddonStretchingData
): AddonStretching = AddonStretching(
    isActive = value.isActive,
    expiredAt = value.expiredAt,
    startedAt = value.startedAt
)

fun mapFitnessToDomain(
    value: AddonFitnessData
): AddonFitness = AddonFitness(
    isActive = value.isActive,
    expiredAt = value.expiredAt,
    startedAt = value.startedAt
)

/**
 * null maps to AllAvailable and an empty list to AllUnavailable; any other list, e.g. listOf(3,
 * 7), is wrapped unchanged in PartiallyAvailable.
 */
private fun List<Int>?.mapAccessibility() = when {
    // The null check must come first, because the next branch relies on the resulting smart cast
    // to call isEmpty.
    this == null -> AddonDataAccessibility.AllAvailable
    this.isEmpty() -> AddonDataAccessibility.AllUnavailable
    else -> AddonDataAccessibility.PartiallyAvailable(this)
}

/**
 * The when has no else branch, so adding a new FunnelStateData variant stops this from compiling
 * until it is mapped.
 */
private fun FunnelStateData.toWebSubscriptionFunnelState() = when (this) {
    FunnelStateData.Kegel -> WebSubscriptionFunnelState.KEGEL
    FunnelStateData.Mental -> WebSubscriptionFunnelState.MENTAL
}
