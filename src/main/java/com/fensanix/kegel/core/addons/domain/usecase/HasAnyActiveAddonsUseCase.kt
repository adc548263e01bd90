/*
 * Decides whether at least one of the four addons (stretching, fitness, sexology, meditations) is
 * currently active. It offers this both as a live Flow and as a one-shot suspending check. Both
 * paths fetch the four addons from the repository and pass them to one shared predicate. That
 * predicate treats a missing addon as inactive and leaves the activity check to
 * ActiveStatusValidator, using each addon's flag, start and expiry.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.core.addons.domain.repository.AddonsRepository
import com.fensanix.kegel.core.addons.domain.validator.ActiveStatusValidator
import com.fensanix.kegel.feature.addons.domain.model.AddonFitness
import com.fensanix.kegel.feature.addons.domain.model.AddonMeditations
import com.fensanix.kegel.feature.addons.domain.model.AddonSexology
import com.fensanix.kegel.feature.addons.domain.model.AddonStretching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class HasAnyActiveAddonsUseCase(
    private val addonsRepository: AddonsRepository,
    private val activeStatusValidator: ActiveStatusValidator,
) {

    /**
     * Because this is a getter, every access builds a new combined flow. combine emits nothing
     * until all four repository flows have emitted at least once, then re-evaluates whenever any
     * of them emits.
     */
    val anyAddonAvailabilityFlow: Flow<Boolean>
        get() = combine(
            addonsRepository.getAddonStretchingFlow(),
            addonsRepository.getAddonFitnessFlow(),
            addonsRepository.getAddonSexologyFlow(),
            addonsRepository.getAddonMeditationsFlow(),
        ) { stretching, fitness, sexology, meditations ->
            isAnyAddonActive(
                addonStretching = stretching,
                addonFitness = fitness,
                addonSexology = sexology,
                addonMeditations = meditations,
            )
        }

    /**
     * The four addons are read one after another, so if one changes between reads, the result can
     * mix older and newer states.
     */
    suspend operator fun invoke(): Boolean {
        val stretching = addonsRepository.getAddonStretchingData()
        val fitness = addonsRepository.getAddonFitnessData()
        val sexology = addonsRepository.getAddonSexologyData()
        val meditations = addonsRepository.getAddonMeditationsData()

        return isAnyAddonActive(
            addonStretching = stretching,
            addonFitness = fitness,
            addonSexology = sexology,
            addonMeditations = meditations,
        )
    }

    private fun isAnyAddonActive(
        addonStretching: AddonStretching?,
        addonFitness: AddonFitness?,
        addonSexology: AddonSexology?,
        addonMeditations: AddonMeditations?,
    ): Boolean {
        // || short-circuits, so the validator is called in the order stretching, fitness,
        // sexology, meditations and stops at the first active addon. Example: stretching is null
        // and fitness is active, so the result is true without checking sexology or meditations.
        return (addonStretching != null && activeStatusValidator.isActive(
            addonStretching.isActive,
            addonStretching.startedAt,
            addonStretching.expiredAt
        )) ||
                (addonFitness != null && activeStatusValidator.isActive(
                    addonFitness.isActive,
                    addonFitness.startedAt,
                    addonFitness.expiredAt
                )) ||
                (addonSexology != null && activeStatusValidator.isActive(
                    addonSexology.isActive,
                    addonSexology.startedAt,
                    addonSexology.expiredAt
                )) ||
                (addonMeditations != null && activeStatusValidator.isActive(
                    addonMeditations.isActive,
                    addonMeditations.startedAt,
                    addonMeditations.expiredAt
                ))
    }

}
