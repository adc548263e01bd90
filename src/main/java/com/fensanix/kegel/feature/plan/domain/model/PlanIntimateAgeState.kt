/*
 * Bundles intimate-age progress data for the plan feature; every field but the progress stage is
 * nullable, so each may be absent.
 */
package com.fensanix.kegel.feature.plan.domain.model

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.model.stage.IntimateAgeProgressStage
import java.time.OffsetDateTime

data class PlanIntimateAgeState(
    val progressStage: IntimateAgeProgressStage,
    val recapWatchedStep: IntimateAgeRecapStep?,
    val intimacyAge: Float?,
    val intimateDifference: Float?,
    val recountUnlockDate: OffsetDateTime?,
)
