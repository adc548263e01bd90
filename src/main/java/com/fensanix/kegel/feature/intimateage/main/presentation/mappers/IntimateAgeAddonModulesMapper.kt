/*
 * Builds the add-on module cards for the unlocked screen, one for each add-on whose availability
 * flag is set. buildAddonModules checks the flags in a fixed order: sexology, meditations,
 * stretching, fitness. The list keeps that order. Each module type has its own toAddonModule
 * extension. It copies two activity counters and the summary into the card, then passes the same
 * counters and ageDelta to addonBadge.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.mappers

import com.fensanix.kegel.core.addons.domain.model.AddonFeaturesAvailability
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAge
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeFitness
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeMeditations
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeSexology
import com.fensanix.kegel.core.intimateage.domain.model.userage.IntimateAgeUserAgeStretching
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeMainUnlockedItem
import com.fensanix.kegel.feature.intimateage.main.presentation.model.IntimateAgeUnlockedBadge
import com.fensanix.kegel.feature.intimateage.main.presentation.model.deltaBadgeOrNull

/**
 * Returns an empty list when no add-on is available. Otherwise it returns at most one module per
 * add-on type.
 */
internal fun buildAddonModules(
    userAge: IntimateAgeUserAge,
    availability: AddonFeaturesAvailability,
): List<IntimateAgeMainUnlockedItem.AddonModule> = buildList {
    if (availability.isSexologyAvailable) {
        add(userAge.sexology.toAddonModule())
    }

    if (availability.isMeditationsAvailable) {
        add(userAge.meditations.toAddonModule())
    }

    if (availability.isStretchingAvailable) {
        add(userAge.stretching.toAddonModule())
    }

    if (availability.isFitnessAvailable) {
        add(userAge.fitness.toAddonModule())
    }
}

private fun IntimateAgeUserAgeSexology.toAddonModule() =
    IntimateAgeMainUnlockedItem.AddonModule.Sexology(
        firstValue = courses,
        secondValue = practices,
        badge = addonBadge(
            firstValue = courses,
            secondValue = practices,
            ageDelta = ageDelta,
        ),
        summary = summary,
    )

/**
 * For meditations, the second counter is minutes, not a session count. addonBadge only tests
 * whether each counter is above zero, so the unit makes no difference to the badge.
 */
private fun IntimateAgeUserAgeMeditations.toAddonModule() =
    IntimateAgeMainUnlockedItem.AddonModule.Meditations(
        firstValue = meditations,
        secondValue = minutes,
        badge = addonBadge(
            firstValue = meditations,
            secondValue = minutes,
            ageDelta = ageDelta,
        ),
        summary = summary,
    )

private fun IntimateAgeUserAgeStretching.toAddonModule() =
    IntimateAgeMainUnlockedItem.AddonModule.Stretching(
        firstValue = sessions,
        secondValue = streak,
        badge = addonBadge(
            firstValue = sessions,
            secondValue = streak,
            ageDelta = ageDelta,
        ),
        summary = summary,
    )

private fun IntimateAgeUserAgeFitness.toAddonModule() =
    IntimateAgeMainUnlockedItem.AddonModule.Fitness(
        firstValue = sessions,
        secondValue = streak,
        badge = addonBadge(
            firstValue = sessions,
            secondValue = streak,
            ageDelta = ageDelta,
        ),
        summary = summary,
    )

/**
 * A module with no activity gets no badge, whatever its ageDelta is. For example, courses=0,
 * practices=0 and ageDelta=-2.0 give None.
 */
private fun addonBadge(
    firstValue: Int,
    secondValue: Int,
    ageDelta: Float,
): IntimateAgeUnlockedBadge = when {
    // If either counter is positive, the badge comes from ageDelta. When deltaBadgeOrNull yields
    // null, the badge falls back to None, not NoChange.
    firstValue <= 0 && secondValue <= 0 -> IntimateAgeUnlockedBadge.None
    else -> ageDelta.deltaBadgeOrNull() ?: IntimateAgeUnlockedBadge.None
}
