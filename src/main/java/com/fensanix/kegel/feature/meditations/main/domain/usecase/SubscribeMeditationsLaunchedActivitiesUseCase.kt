/*
 * Yields the recently launched meditation activities, in the order the repository sorts them by
 * opened time, limited to those the user may access. It combines the categories, the sorted
 * activities and the active-purchase flag. On each emission it fetches category accessibility once
 * with a suspend call instead of observing it. The purchase and accessibility rule matches the one
 * in MeditationsCategoriesUseCase. With partial access and no purchase, only activities that
 * belong to an accessible category are kept.
 */
package com.fensanix.kegel.feature.meditations.main.domain.usecase

import com.fensanix.kegel.core.addons.domain.usecase.MeditationAvailableCategoriesUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationActivity
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationCategory
import com.fensanix.kegel.feature.meditations.common.domain.usecase.MeditationsCategoryRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class SubscribeMeditationsLaunchedActivitiesUseCase(
    private val meditationsCategoryRepository: MeditationsCategoryRepository,
    private val userPurchasesUseCase: HasActivePurchasesUseCase,
    private val meditationAvailableCategoriesUseCase: MeditationAvailableCategoriesUseCase,
) {

    fun getMeditationsLaunchedActivitiesFlow(): Flow<List<MeditationActivity>> {
        val categoriesFlow = meditationsCategoryRepository.getCategoriesFlow()
        val activitiesFlow = meditationsCategoryRepository.getActivitiesSortedByOpenedTimeFlow()
        val hasInAppSubsFlow = userPurchasesUseCase.activePurchasesAvailabilityFlow
        return combine(
            categoriesFlow,
            activitiesFlow,
            hasInAppSubsFlow,
        ) { categories, activities, hasInAppSubs ->
            val categoriesAvailability = meditationAvailableCategoriesUseCase.getAvailableCategories()
            getAvailableCategoryList(
                categoryList = categories,
                categoriesAvailability = categoriesAvailability,
                hasInAppSubs = hasInAppSubs,
                recentlyLaunched = activities,
            )
        }
    }

    private fun getAvailableCategoryList(
        categoryList: List<MeditationCategory>,
        hasInAppSubs: Boolean,
        categoriesAvailability: AddonDataAccessibility,
        recentlyLaunched: List<MeditationActivity>,
    ): List<MeditationActivity> =
        when (categoriesAvailability) {
            is AddonDataAccessibility.PartiallyAvailable -> {
                if (hasInAppSubs) {
                    recentlyLaunched
                } else {
                    filterUnavailableCategories(
                        recentlyLaunched = recentlyLaunched,
                        categoriesAvailability = categoriesAvailability,
                        categoryList = categoryList,
                    )
                }
            }

            AddonDataAccessibility.AllAvailable -> {
                recentlyLaunched
            }

            AddonDataAccessibility.AllUnavailable -> {
                if (hasInAppSubs) {
                    recentlyLaunched
                } else {
                    emptyList()
                }
            }
        }

    private fun filterUnavailableCategories(
        recentlyLaunched: List<MeditationActivity>,
        categoriesAvailability: AddonDataAccessibility.PartiallyAvailable,
        categoryList: List<MeditationCategory>,
    ): List<MeditationActivity> {
        // An activity is kept when its id appears in any accessible category's activities list.
        // Example: if accessible category a holds activities 1 and 2, recently launched [3, 2, 1]
        // gives [2, 1].
        val availableCategories = categoryList.filter { category ->
            categoriesAvailability.availableIds.contains(category.id)
        }
        val activities = availableCategories
            .flatMap {
                it.activities
            }
        // The id list is searched linearly for each recently launched activity, so the cost grows
        // with the launched count times the total activity count.
        return activities
            .map {
                it.id
            }
            .let { ids ->
                recentlyLaunched.filter { activity ->
                    ids.contains(activity.id)
                }
            }
    }
}
