/*
 * Decides whether a meditation activity may be opened. It checks, in order, for an active
 * purchase, then login status, then the meditation addon, and finally whether the id belongs to a
 * listed category.
 */
package com.fensanix.kegel.feature.meditations.common.domain.usecase

import com.fensanix.kegel.core.addons.domain.usecase.HasMeditationAddonUseCase
import com.fensanix.kegel.domain.usecase.profile.GetLoginStatusUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.feature.meditations.main.domain.usecase.MeditationsCategoriesUseCase

class IsMeditationActivityAvailableUseCase(
    private val meditationsCategoriesUseCase: MeditationsCategoriesUseCase,
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val hasMeditationAddonUseCase: HasMeditationAddonUseCase
) {

    // Without an active purchase, a logged-in user with the meditation addon may open any listed activity
    suspend operator fun invoke(activityId: Int): Boolean {
        // An active purchase unlocks every id, even one that is in no category.
        if (hasActivePurchasesUseCase()) return true
        if (getLoginStatusUseCase().not()) return false
        if (hasMeditationAddonUseCase().not()) return false

        // Flattens the activities of all categories. An empty category list makes every id
        // unavailable on this path.
        val activities = meditationsCategoriesUseCase().flatMap { it.activities }
        return activities.map { it.id }.contains(activityId)
    }
}
