/*
 * Converts recap steps between the DTO enum and the domain enum, each constant to its same-named
 * counterpart, so the two functions invert each other.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.data.mapper

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapStep
import com.fensanix.kegel.feature.intimateage.recap.available.data.model.IntimateAgeRecapStepDto

/**
 * With no else branch, adding a DTO constant fails compilation here until it is mapped.
 */
internal fun mapIntimateAgeRecapStepToDomain(
    data: IntimateAgeRecapStepDto,
): IntimateAgeRecapStep = when (data) {
    IntimateAgeRecapStepDto.SEVEN -> IntimateAgeRecapStep.SEVEN
    IntimateAgeRecapStepDto.FOURTEEN -> IntimateAgeRecapStep.FOURTEEN
    IntimateAgeRecapStepDto.TWENTY_ONE -> IntimateAgeRecapStep.TWENTY_ONE
}

/**
 * Mirrors the function above, so both must change together to keep round trips lossless.
 */
internal fun mapIntimateAgeRecapStepToData(
    domain: IntimateAgeRecapStep,
): IntimateAgeRecapStepDto = when (domain) {
    IntimateAgeRecapStep.SEVEN -> IntimateAgeRecapStepDto.SEVEN
    IntimateAgeRecapStep.FOURTEEN -> IntimateAgeRecapStepDto.FOURTEEN
    IntimateAgeRecapStep.TWENTY_ONE -> IntimateAgeRecapStepDto.TWENTY_ONE
}
