/*
 * Assembles the plan screen state by running an ordered list of card providers over the same plan
 * data and keeping only the cards they return. The subscription type picks which list is used.
 */
package com.fensanix.kegel.feature.plan.presentation.builder

import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionType
import com.fensanix.kegel.feature.plan.presentation.model.PlanData
import com.fensanix.kegel.feature.plan.presentation.model.PlanViewState

class PlanViewStateBuilder(
    authProvider: PlanItemProvider,
    calendarProvider: PlanItemProvider,
    kegelTrainingProvider: PlanItemProvider,
    meditationsProvider: PlanItemProvider,
    stretchingProvider: PlanItemProvider,
    fitnessProvider: PlanItemProvider,
    intimateAgeItemProvider: PlanItemProvider,
) {

    /**
     * Card order for the default subscription; list order is the on-screen order.
     */
    private val defaultProviders = listOf(
        calendarProvider,
        authProvider,
        kegelTrainingProvider,
        intimateAgeItemProvider,
        stretchingProvider,
        meditationsProvider,
        fitnessProvider,
    )

    /**
     * Mental subscriptions put meditations second and have no auth card at all.
     */
    private val mentalProviders = listOf(
        calendarProvider,
        meditationsProvider,
        intimateAgeItemProvider,
        kegelTrainingProvider,
        stretchingProvider,
        fitnessProvider,
    )


    fun buildViewState(data: PlanData): PlanViewState {
        val itemProviders = when (data.webSubscriptionType) {
            WebSubscriptionType.Default -> defaultProviders
            WebSubscriptionType.Mental -> mentalProviders
        }
        // Providers that return null are dropped, so the result keeps list order with the gaps
        // closed and may hold fewer cards than there are providers.
        val items = itemProviders.mapNotNull { it.provide(data) }
        return PlanViewState(items = items)
    }
}
