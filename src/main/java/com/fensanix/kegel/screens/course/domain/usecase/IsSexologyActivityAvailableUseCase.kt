/*
 * Decides whether a sexology activity may be opened: an active purchase allows it at once;
 * otherwise the user must be logged in and own the sexology addon, and the id must be among the
 * category items.
 */
package com.fensanix.kegel.screens.course.domain.usecase

import com.fensanix.kegel.core.addons.domain.usecase.HasSexologyAddonUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase

class IsSexologyActivityAvailableUseCase(
    private val sexologyCategoryDataUseCase: SexologyCategoryDataUseCase,
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val hasSexologyAddonUseCase: HasSexologyAddonUseCase,
) {

    suspend operator fun invoke(activityId: String): Boolean {
        if (hasActivePurchasesUseCase()) return true
        if (!getLoginStatusUseCase()) return false
        if (!hasSexologyAddonUseCase()) return false

        // Flattens every category's item ids into one list, so categories holding [a, b] and [c]
        // give [a, b, c], and "c" passes.
        val slugList = sexologyCategoryDataUseCase().flatMap { categoryData ->
            categoryData.dataList.map { item ->
                item.id
            }
        }

        return slugList.contains(activityId)
    }
}
