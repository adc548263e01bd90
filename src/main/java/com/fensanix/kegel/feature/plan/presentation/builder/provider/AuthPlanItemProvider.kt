/*
 * Yields the auth card only for users who are not logged in but already have vibro training
 * progress; otherwise it returns null and the card is hidden.
 */
package com.fensanix.kegel.feature.plan.presentation.builder.provider

import com.fensanix.kegel.feature.plan.presentation.builder.PlanItemProvider
import com.fensanix.kegel.feature.plan.presentation.model.PlanData
import com.fensanix.kegel.feature.plan.presentation.model.PlanItem

internal class AuthPlanItemProvider : PlanItemProvider {

    override fun provide(data: PlanData): PlanItem? {
        val calendarItem = PlanItem.Auth
        return when {
            data.isUserLoggedIn -> null
            data.hasVibroTrainingProgress.not() -> null
            else -> calendarItem
        }
    }
}
