/*
 * Builds comma-separated analytics strings that list the available meditation categories, sexology
 * categories, sexology courses and feature addons. Each getter fetches data from its use case,
 * keeps only the ids and joins them with ", ". The three id getters return "none" when nothing is
 * available.
 */
package com.fensanix.kegel.core.addons.domain.usecase

import com.fensanix.kegel.common.config.FeatureConfig
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.feature.meditations.main.domain.usecase.MeditationsCategoriesUseCase
import com.fensanix.kegel.framework.managers.analytics.constants.Addons
import com.fensanix.kegel.screens.course.domain.usecase.SexologyCategoryDataUseCase
import com.fensanix.kegel.screens.course.domain.usecase.SubscribeSexologyCourseDataUseCase

private const val EMPTY_AVAILABILITY = "none"

/**
 * UseCase для получения данных об аддонах для аналитики
 */
class AddonAnalyticsDataUseCase(
    private val meditationsCategoriesUseCase: MeditationsCategoriesUseCase,
    private val sexologyCategoryDataUseCase: SexologyCategoryDataUseCase,
    private val subscribeSexologyCourseDataUseCase: SubscribeSexologyCourseDataUseCase,
    private val hasWebSubscriptionStateUseCase: WebSubscriptionStateUseCase,
    private val hasSexologyAddonUseCase: HasSexologyAddonUseCase,
    private val hasMeditationAddonUseCase: HasMeditationAddonUseCase,
    private val hasStretchingAddonUseCase: HasStretchingAddonUseCase,
    private val hasFitnessAddonUseCase: HasFitnessAddonUseCase,
    private val hasAnyActiveAddonsUseCase: HasAnyActiveAddonsUseCase,
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase
) {

    suspend fun getMeditationDataAvailableCategories(): String =
        meditationsCategoriesUseCase()
            .map { it.id }
            .joinToString()
            .toNoneIfEmpty()

    suspend fun getSexologyDataAvailableCategories(): String =
        sexologyCategoryDataUseCase()
            .map { it.categoryId }
            .joinToString()
            .toNoneIfEmpty()

    /**
     * A null course list becomes empty here, so it is reported as "none" rather than failing.
     */
    suspend fun getSexologyDataAvailableCourses(): String =
        subscribeSexologyCourseDataUseCase.getAvailableCourseList()
            .orEmpty()
            .joinToString { it.id }
            .toNoneIfEmpty()

    suspend fun getAvailableFeatures(): String {
        // Only a logged-in user without active purchases can get the per-addon subset. Every other
        // case reports the full addon list.
        return if (!hasActivePurchasesUseCase() && getLoginStatusUseCase()) {
            val webSubscriptionState = hasWebSubscriptionStateUseCase.getWebSubscriptionState()
            // For example, a logged-in user with no purchases, an inactive web subscription and no
            // active addons falls through to the full list.
            if (webSubscriptionState.isActive || hasAnyActiveAddonsUseCase()) {
                // Kegel training is always present, and listOfNotNull drops each addon whose check
                // returned false. The meditations check is skipped entirely when the config flag
                // is off, because && short-circuits.
                listOfNotNull(
                    Addons.FEATURE_KEGEL_TRAINING,
                    hasSexologyAddonUseCase().toAddonOrNull(Addons.FEATURE_SEXOLOGY),
                    hasStretchingAddonUseCase().toAddonOrNull(Addons.FEATURE_PELVIC_STRETCHING),
                    hasFitnessAddonUseCase().toAddonOrNull(Addons.FEATURE_GROIN_FITNESS),
                    (FeatureConfig.isMeditationsEnabled && hasMeditationAddonUseCase())
                        .toAddonOrNull(Addons.FEATURE_MEDITATIONS),
                )
            } else {
                // Keeps every entry, except meditations when that feature is disabled in config.
                Addons.entries
                    .filter { it != Addons.FEATURE_MEDITATIONS || FeatureConfig.isMeditationsEnabled }
            }
        } else {
            Addons.entries
                .filter { it != Addons.FEATURE_MEDITATIONS || FeatureConfig.isMeditationsEnabled }
        }.joinToString(transform = Addons::addonName)
    }

    /**
     * An empty id list joins to "", which becomes "none" here.
     */
    private fun String.toNoneIfEmpty() =
        this.ifEmpty { EMPTY_AVAILABILITY }

    private fun Boolean.toAddonOrNull(featureName: Addons): Addons? =
        if (this) featureName else null
}
