/*
 * Maps each recap type to its step, with the first week giving SEVEN and the second giving
 * FOURTEEN. The when has no else branch, so every type must have its own branch.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.presentation.mapper

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapType

fun mapToIntimateAgeRecapStep(type: IntimateAgeRecapType): IntimateAgeRecapStep {
    return when (type) {
        IntimateAgeRecapType.FirstWeek -> {
            IntimateAgeRecapStep.SEVEN
        }

        IntimateAgeRecapType.SecondWeek -> {
            IntimateAgeRecapStep.FOURTEEN
        }
    }
}
