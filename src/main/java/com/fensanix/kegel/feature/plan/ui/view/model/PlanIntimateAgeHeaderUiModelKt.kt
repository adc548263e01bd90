/*
 * Maps any intimate-age view state to its header; see-more shows for every state except the
 * unlocked result.
 */
@file:JvmName("PlanIntimateAgeHeaderUiModelKt")

package com.fensanix.kegel.feature.plan.ui.view.model

import com.fensanix.kegel.R

fun PlanIntimateAgeViewState.toHeaderUiModel() = PlanIntimateAgeHeaderUiModel(
    titleRes = R.string.intimacy_health_age,
    showSeeMore = this !is PlanIntimateAgeViewState.UnlockedFeature
)
