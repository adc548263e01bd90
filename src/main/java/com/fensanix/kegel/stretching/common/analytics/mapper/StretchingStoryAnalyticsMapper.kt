/*
 * Converts navigation-side source values into their analytics counterparts, so screens can report
 * where the user came from.
 */
package com.fensanix.kegel.stretching.common.analytics.mapper

import com.fensanix.kegel.framework.managers.analytics.StretchingHowItWorksSource
import com.fensanix.kegel.framework.managers.analytics.StretchingTutorialSource
import com.fensanix.kegel.stretching.tutorial.ui.StretchingTutorialFromScreenArgument
import com.fensanix.kegel.stretching.whatisstetching.presentation.model.StretchingHowItWorksNavigationSource

/**
 * This when expression has no else branch, so adding a navigation source breaks compilation until
 * it is mapped here.
 */
internal fun StretchingHowItWorksNavigationSource.mapToAnalyticsSource(): StretchingHowItWorksSource {
    return when (this) {
        StretchingHowItWorksNavigationSource.FAQ -> StretchingHowItWorksSource.Faq
        StretchingHowItWorksNavigationSource.Expert -> StretchingHowItWorksSource.Expert
    }
}

/**
 * MAIN maps to Start rather than to a same-named value, and FAQ maps to Faq.
 */
internal fun StretchingTutorialFromScreenArgument.mapToAnalyticsSource(): StretchingTutorialSource {
    return when (this) {
        StretchingTutorialFromScreenArgument.FAQ -> StretchingTutorialSource.Faq
        StretchingTutorialFromScreenArgument.MAIN -> StretchingTutorialSource.Start
    }
}
