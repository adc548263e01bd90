/*
 * Converts the screen's navigation source into the analytics source type; the exhaustive when has
 * no else branch, so adding a navigation source breaks compilation here until it is mapped.
 */
package com.fensanix.kegel.feature.meditations.howitworks.analytics.mapper

import com.fensanix.kegel.feature.meditations.howitworks.presentation.model.MeditationsHowItWorksNavigationSource
import com.fensanix.kegel.framework.managers.analytics.MeditationsHowItWorksSource

fun MeditationsHowItWorksNavigationSource.mapToAnalyticsSource(): MeditationsHowItWorksSource =
    when (this) {
        MeditationsHowItWorksNavigationSource.FAQ -> MeditationsHowItWorksSource.Faq
        MeditationsHowItWorksNavigationSource.Expert -> MeditationsHowItWorksSource.Expert
    }
