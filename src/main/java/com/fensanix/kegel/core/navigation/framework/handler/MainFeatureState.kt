/*
 * Immutable snapshot of the flags that decide what the main flow shows; a null recap step means
 * there is none to show.
 */
package com.fensanix.kegel.core.navigation.framework.handler

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep

data class MainFeatureState(
    val hasAnyActiveSubscription: Boolean,
    val isNeedShowBilling: Boolean,
    val shouldShowSurvey: Boolean,
    val isNeedShowIntimateAgeIntroStory: Boolean,
    val intimateAgeRecapStepToShow: IntimateAgeRecapStep?,
    val isNeedShowIntimateAgeRecount: Boolean,
)
