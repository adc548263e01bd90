/*
 * Builds the click handler for insight events and routes each event to a Navigator destination,
 * unless a caller-supplied intercept claims it first.
 */
@file:JvmName("InsightClickInteractionKt")

package com.fensanix.kegel.screens.insights

import com.fensanix.kegel.framework.navigation.Destination
import com.fensanix.kegel.framework.navigation.Navigator

/**
 * The default intercept returns false, so every event goes to navigation; a true result skips it.
 */
fun handleInsightInteractions(
    navigator: Navigator,
    intercept: (InsightClickInteraction) -> Boolean = { false }
): (InsightClickInteraction) -> Unit = {
    if (intercept.invoke(it).not()) {
        when (it) {
            is InsightClickInteraction.OpenStory -> {
                // A blocked story opens billing instead, and the story and category ids are not
                // passed along.
                if (it.isBlocked) {
                    navigator.goTo(Destination.BillingFromInsight(true))
                } else {
                    navigator.goTo(Destination.Insights.InsightStoryScreen(it.categoryId, it.storyId))
                }
            }
            is InsightClickInteraction.SeeAll -> {
                navigator.goTo(
                    Destination.Insights.InsightCategoryScreen(
                        it.categoryId
                    )
                )
            }
        }
    }
}
