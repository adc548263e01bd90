/*
 * Intro story view state holding only the launch mode; initial builds it from the entry-point
 * argument through IntimateAgeIntroStoryLaunchMode.map.
 */
package com.fensanix.kegel.feature.intimateage.intro.presentation.model

import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg

data class IntimateAgeIntroStoryViewState(
    val launchMode: IntimateAgeIntroStoryLaunchMode
) {
    companion object {
        fun initial(source: IntimateAgeFeatureEntryPointArg) = IntimateAgeIntroStoryViewState(
            launchMode = IntimateAgeIntroStoryLaunchMode.map(source)
        )
    }
}
