/*
 * Narrows the cached sexology category list to what the user may see, based on the add-on
 * accessibility rule and on whether the user has any active purchase. getFlow keeps the result
 * current by recomputing whenever the repository list, the purchase state or the accessibility
 * rule changes. invoke computes it once from single reads of the same three sources. Both paths go
 * through getAvailableCategoryList, so the filtering rules are identical.
 */
package com.fensanix.kegel.screens.course.domain.usecase

import com.fensanix.kegel.core.addons.domain.usecase.SexologyAvailableCategoriesUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility
import com.fensanix.kegel.framework.repository.CourseRepository
import com.fensanix.kegel.model.sexology.CategoryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class SexologyCategoryDataUseCase(
    private val courseRepository: CourseRepository,
    private val userPurchasesUseCase: HasActivePurchasesUseCase,
    private val sexologyAvailableCategoriesUseCase: SexologyAvailableCategoriesUseCase,
) {

    /**
     * combine emits nothing until each of the three flows has produced a value. After that, it
     * recomputes from the latest value of each on every new emission.
     */
    fun getFlow(): Flow<List<CategoryData>> =
        combine(
            courseRepository.getSexologyCategoriesFlow(),
            userPurchasesUseCase.activePurchasesAvailabilityFlow,
            sexologyAvailableCategoriesUseCase.getAvailableCategoriesFlow(),
        ) { categoryDataList, hasInAppSubs, categoryAvailability ->
            getAvailableCategoryList(categoryAvailability, hasInAppSubs, categoryDataList)
        }

    /**
     * The three reads run one after another, not together, so the result is a single snapshot that
     * is not refreshed afterwards.
     */
    suspend operator fun invoke(): List<CategoryData> {
        val categoriesAvailability = sexologyAvailableCategoriesUseCase.getAvailableCategories()
        val categoriesDataList = courseRepository.getCachedSexologyCategoriesData()
        val hasInAppSubs = userPurchasesUseCase.invoke()

        return getAvailableCategoryList(
            categoriesAvailability = categoriesAvailability,
            hasInAppSubs = hasInAppSubs,
            categoryDataList = categoriesDataList,
        )
    }

    private fun getAvailableCategoryList(
        categoriesAvailability: AddonDataAccessibility,
        hasInAppSubs: Boolean,
        categoryDataList: List<CategoryData>,
    ): List<CategoryData> {
        // An active purchase overrides both restrictive cases. Example: categories 1, 2 and 3 with
        // PartiallyAvailable availableIds {1, 3} gives [1, 3] without purchases and all three with
        // them. AllUnavailable gives an empty list unless the user has a purchase.
        when (categoriesAvailability) {
            is AddonDataAccessibility.PartiallyAvailable -> {
                if (hasInAppSubs) return categoryDataList
                return filterUnavailableCategories(categoryDataList, categoriesAvailability)
            }
            AddonDataAccessibility.AllAvailable -> return categoryDataList
            AddonDataAccessibility.AllUnavailable -> {
                return if (hasInAppSubs) categoryDataList else emptyList()
            }
        }
    }

    private fun filterUnavailableCategories(categoryDataList: List<CategoryData>, categoriesAvailability: AddonDataAccessibility.PartiallyAvailable): List<CategoryData> {
        // Keeps the input order and any repeated entries, and drops every category whose
        // categoryId is absent from availableIds.
        return categoryDataList.filter { categoryData: CategoryData ->
            categoriesAvailability.availableIds.contains(categoryData.categoryId)
        }
    }
}
