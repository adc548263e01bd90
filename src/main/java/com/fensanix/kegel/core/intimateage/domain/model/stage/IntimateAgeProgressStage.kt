/*
 * Models the stage reached in the intimate age flow as a sealed hierarchy, so a when over it can
 * be exhaustive; stages without data are singletons.
 */
package com.fensanix.kegel.core.intimateage.domain.model.stage

import java.time.OffsetDateTime

sealed class IntimateAgeProgressStage {
    data object NotStarted : IntimateAgeProgressStage()
    data object InIntro : IntimateAgeProgressStage()
    data object InSurvey : IntimateAgeProgressStage()
    data object InMeasurement : IntimateAgeProgressStage()

    data class InAgeRecount(
        val state: IntimateAgeFeatureUnlockState,
        val previousAgeDate: OffsetDateTime? = null
    ) : IntimateAgeProgressStage()

    data object InUnlockedFeature : IntimateAgeProgressStage()

    /**
     * Lets callers read startDate from either dated stage without checking which one it is.
     */
    sealed class Started : IntimateAgeProgressStage() {
        abstract val startDate: OffsetDateTime
    }

    data class InUnlockFeature(
        override val startDate: OffsetDateTime,
        val state: IntimateAgeFeatureUnlockState
    ) : Started()

    data class InTimer(
        override val startDate: OffsetDateTime
    ) : Started()
}
