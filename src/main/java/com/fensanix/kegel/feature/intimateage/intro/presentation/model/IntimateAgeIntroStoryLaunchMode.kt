/*
 * Reduces an entry-point argument to one of two intro launch modes, which the view state keeps.
 */
package com.fensanix.kegel.feature.intimateage.intro.presentation.model

import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg

enum class IntimateAgeIntroStoryLaunchMode {
    PopUp,
    FullScreen;

    companion object {
        /**
         * The when has no else: AppStart gives PopUp, the four other entry points give FullScreen,
         * and a new entry point will not compile until it is mapped here.
         */
        fun map(source: IntimateAgeFeatureEntryPointArg): IntimateAgeIntroStoryLaunchMode = when (source) {
            IntimateAgeFeatureEntryPointArg.AppStart -> PopUp
            IntimateAgeFeatureEntryPointArg.Plan,
            IntimateAgeFeatureEntryPointArg.VibroTraining,
            IntimateAgeFeatureEntryPointArg.Congrats,
            IntimateAgeFeatureEntryPointArg.AgeRecount,
                -> FullScreen
        }
    }
}
