/*
 * Decides whether a sexology course may be opened: an active purchase allows it; otherwise the
 * user must own the sexology addon, and the addon's accessibility must include the course. No
 * login check is made here.
 */
package com.fensanix.kegel.screens.course.domain.usecase

import com.fensanix.kegel.core.addons.domain.usecase.GetSexologyAddonCourseAccessibilityUseCase
import com.fensanix.kegel.core.addons.domain.usecase.HasSexologyAddonUseCase
import com.fensanix.kegel.domain.usecase.purchase.HasActivePurchasesUseCase
import com.fensanix.kegel.feature.addons.domain.model.AddonDataAccessibility

class IsSexologyCourseAvailableUseCase(
    private val getSexologyAddonCourseAccessibilityUseCase: GetSexologyAddonCourseAccessibilityUseCase,
    private val hasActivePurchasesUseCase: HasActivePurchasesUseCase,
    private val hasSexologyAddonUseCase: HasSexologyAddonUseCase,
) {

    suspend operator fun invoke(courseId: String): Boolean {
        if (hasActivePurchasesUseCase()) return true
        if (!hasSexologyAddonUseCase()) return false

        // A null accessibility result counts as unavailable.
        val addonAccessibility = getSexologyAddonCourseAccessibilityUseCase()
            ?: return false

        return when (addonAccessibility) {
            AddonDataAccessibility.AllAvailable -> true
            AddonDataAccessibility.AllUnavailable -> false
            is AddonDataAccessibility.PartiallyAvailable -> {
                // The string id is parsed to an Int, so "12" passes when 12 is in availableIds; a
                // non-numeric id throws NumberFormatException.
                courseId.toInt() in addonAccessibility.availableIds
            }
        }
    }
}
