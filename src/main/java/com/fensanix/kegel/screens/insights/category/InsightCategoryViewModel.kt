/*
 * Exposes one category and its stories as UI state. The repository's stream for the given id
 * becomes LiveData, and each emission is mapped to a CategoryUI, or to null when the repository
 * emits null.
 */
package com.fensanix.kegel.screens.insights.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.database.mapper.InsightMapper
import com.fensanix.kegel.framework.repository.InsightRepository
import com.fensanix.kegel.framework.repository.UserPurchaseRepository

class InsightCategoryViewModel(
    categoryId: Int,
    insightRepository: InsightRepository,
    private val purchaseRepository: UserPurchaseRepository,
    private val insightMapper: InsightMapper
) : BaseViewModel() {

    val category: LiveData<CategoryUI?> = insightRepository.getCategoryById(categoryId).asLiveData().map { categoryWithStories ->
        categoryWithStories?.run {
            CategoryUI(
                name = category.name,
                stories = stories.sortedBy { it.isViewed }
                    .map {
                        insightMapper.map(
                            story = it,
                            categoryId = category.categoryId,
                            hasActivePurchases = purchaseRepository.hasActivePurchases(),
                        )
                    }
            )
        }
    }
}
