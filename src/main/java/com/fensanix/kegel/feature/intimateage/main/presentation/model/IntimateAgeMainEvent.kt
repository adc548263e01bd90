/*
 * Names events for billing or for opening a recap, congrats, measurement, analysis, recount or
 * stories screen.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

enum class IntimateAgeMainEvent {
    Billing,
    OpenRecapSeven,
    OpenRecapFourteen,
    OpenCongratsTwentyOne,
    OpenUnlockMeasure,
    OpenAnalyzing,
    OpenRecountAvailable,
    OpenRecountMeasure,
    OpenInfoStories,
}
