/*
 * Yields the meditation categories a user may see by combining three inputs: the full category
 * list, whether the user has an active purchase, and which categories the addon data marks as
 * accessible. A reactive flow and a one-shot suspend call both pass these inputs to one private
 * rule, so they agree for equal inputs. When all categories are available, the full list is
 * returned with or without a purchase. When access is partial or none, an active purchase also
 * returns the full list. Without a purchase, partial access filters by id and no access yields an
 * empty list.
 */
package com.fensanix.kegel.feature.meditations.main.domain.usecase

import com.fensanix.kegel.core.addons.domain.usecase.MeditationAvailableCategoriesUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility
import com.fensanix.kegel.feature.meditations.common.domain.model.MeditationCategory
import com.fensanix.kegel.feature.meditations.common.domain.usecase.MeditationsCategoryRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class MeditationsCategoriesUseCase(
    private val meditationsCategoryRepository: MeditationsCategoryRepository,
    private val userPurchasesUseCase: HasActivePurchasesUseCase,
    private val meditationAvailableCategoriesUseCase: MeditationAvailableCategoriesUseCase,
) {

    fun getFlow(): Flow<List<MeditationCategory>> {
        val categoriesFlow = meditationsCategoryRepository.getCategoriesFlow()
        val availabilityFlow = userPurchasesUseCase.activePurchasesAvailabilityFlow
        val availableCategoriesFlow = meditationAvailableCategoriesUseCase.getAvailableCategoriesFlow()
        // Emits again whenever any of the three sources emits, but only after each has emitted at
        // least once. The function reference receives the values in the listed order.
        return combine(
            categoriesFlow,
            availabilityFlow,
            availableCategoriesFlow,
            ::getAvailableCategoryList
        )
    }

    suspend operator fun invoke(): List<MeditationCategory> {
        val categoriesAvailability = meditationAvailableCategoriesUseCase.getAvailableCategories()
        val categoryList = meditationsCategoryRepository.getCategoriesData()
        val hasInAppSubs = userPurchasesUseCase()
        return getAvailableCategoryList(
            categoryDataList = categoryList,
            hasInAppSubs = hasInAppSubs,
            categoriesAvailability = categoriesAvailability,
        )
    }

    /**
     * Example: with categories a, b and c and PartiallyAvailable listing a and c, the result is
     * [a, c] without a purchase and [a, b, c] with one. AllUnavailable without a purchase gives an
     * empty list.
     */
    private fun getAvailableCategoryList(
        categoryDataList: List<MeditationCategory>,
        hasInAppSubs: Boolean,
        categoriesAvailability: AddonDataAccessibility,
    ): List<MeditationCategory> =
        when (categoriesAvailability) {
            is AddonDataAccessibility.PartiallyAvailable -> {
                if (hasInAppSubs) {
                    categoryDataList
                } else {
                    filterUnavailableCategories(categoryDataList, categoriesAvailability)
                }
            }

            AddonDataAccessibility.AllAvailable -> {
                categoryDataList
            }

            AddonDataAccessibility.AllUnavailable -> {
                if (hasInAppSubs) {
                    categoryDataList
                } else {
                    emptyList()
                }
            }
        }

    /**
     * Keeps the repository's order. Ids in availableIds that match no category are ignored.
     */
    private fun filterUnavailableCategories(
        categoryDataList: List<MeditationCategory>,
        categoriesAvailability: AddonDataAccessibility.PartiallyAvailable,
    ): List<MeditationCategory> =
        categoryDataList.filter { category ->
            categoriesAvailability.availableIds.contains(category.id)
        }
}
