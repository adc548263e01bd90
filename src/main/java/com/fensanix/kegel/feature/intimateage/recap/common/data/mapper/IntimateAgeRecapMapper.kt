/*
 * Converts a recap API response into data-layer models, converts those models into domain models,
 * and maps a domain recap type to its API enum. Each of the two public recap mappers first builds
 * the fields common to both weeks: muscle contract counts, week result and first-week progress. It
 * then branches on the recap kind to add the week-specific fields. Private extension helpers
 * handle each nested field. The enum mappings are exhaustive `when` expressions, so adding a
 * constant on either side fails to compile until a branch is added.
 */
package com.fensanix.kegel.feature.intimateage.recap.common.data.mapper

import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeMusclesContractInfo
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecap
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapExerciseType
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapProgress
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapType
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapWeekResult
import com.fensanix.kegel.feature.intimateage.common.data.api.response.recap.IntimateAgeMusclesContractInfoDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.recap.IntimateAgeRecapProgressDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.recap.IntimateAgeRecapResponse
import com.fensanix.kegel.feature.intimateage.common.data.api.response.recap.IntimateAgeRecapTypeDto
import com.fensanix.kegel.feature.intimateage.common.data.api.response.recap.IntimateAgeRecapWeekResultDto
import com.fensanix.kegel.feature.intimateage.recap.common.data.model.IntimateAgeMusclesContractInfoData
import com.fensanix.kegel.feature.intimateage.recap.common.data.model.IntimateAgeRecapData
import com.fensanix.kegel.feature.intimateage.recap.common.data.model.IntimateAgeRecapExerciseTypeData
import com.fensanix.kegel.feature.intimateage.recap.common.data.model.IntimateAgeRecapProgressData
import com.fensanix.kegel.feature.intimateage.recap.common.data.model.IntimateAgeRecapWeekResultData

/**
 * The shared fields are read from `content` no matter which type the response declares. So
 * `pfMuscleContracts`, `weekResult` and `firstWeekProgress` must be present for both FirstWeek and
 * SecondWeek responses, while the other content fields are optional.
 */
fun mapIntimateAgeRecapResponseToData(response: IntimateAgeRecapResponse): IntimateAgeRecapData {
    val content = response.content
    val pfMuscleContracts = content.pfMuscleContracts.mapMusclesContractInfoToData()
    val weekResult = content.weekResult.mapWeekResultToData()
    val firstWeekProgress = content.firstWeekProgress.map { it.mapProgressToData() }
    return when (response.type) {
        IntimateAgeRecapTypeDto.FirstWeek -> {
            // A null `newExercises` becomes an empty list. Any name that matches no `exerciseName`
            // is dropped rather than kept as null, so the list may be shorter than the response.
            // For example, three names with one unrecognized yield two entries.
            val exercisesData = content.newExercises?.mapNotNull { it.mapExerciseTypeToData() } ?: emptyList()
            IntimateAgeRecapData.FirstWeek(
                pfMuscleContracts = pfMuscleContracts,
                weekResult = weekResult,
                firstWeekProgress = firstWeekProgress,
                newExercises = exercisesData
            )
        }
        IntimateAgeRecapTypeDto.SecondWeek -> {
            // A null `topExercise` is replaced by an empty string before the same name lookup.
            // When nothing matches, the result is null, and SecondWeek stores that null as is.
            val exerciseData = (content.topExercise ?: "").mapExerciseTypeToData()
            // A missing repeat count becomes 0, so later code cannot tell an absent count from a
            // real zero.
            val topExerciseRepeats = content.topExerciseRepeats ?: 0
            // A missing second-week progress list becomes empty, just as with `newExercises`
            // above.
            val secondWeekProgress = content.secondWeekProgress?.map { it.mapProgressToData() } ?: emptyList()
            IntimateAgeRecapData.SecondWeek(
                pfMuscleContracts = pfMuscleContracts,
                weekResult = weekResult,
                firstWeekProgress = firstWeekProgress,
                topExercise = exerciseData,
                topExerciseRepeats = topExerciseRepeats,
                secondWeekProgress = secondWeekProgress
            )
        }
    }
}

/**
 * Copies the five counters field by field, with no checks or conversion.
 */
private fun IntimateAgeMusclesContractInfoDto.mapMusclesContractInfoToData() = IntimateAgeMusclesContractInfoData(
    total = total,
    quick = quick,
    holds = holds,
    gradual = gradual,
    reverse = reverse
)

/**
 * Keeps `programVersion` and `streak` in the data model. `mapProgressToDomain` does not carry
 * these two fields over.
 */
private fun IntimateAgeRecapProgressDto.mapProgressToData() = IntimateAgeRecapProgressData(
    createdAt = createdAt,
    day = day,
    month = month,
    progress = progress,
    programVersion = programVersion,
    streak = streak
)

/**
 * Maps one to one on matching constant names. A new DTO constant needs its own branch here.
 */
private fun IntimateAgeRecapWeekResultDto.mapWeekResultToData() = when (this) {
    IntimateAgeRecapWeekResultDto.BenchPlayer -> IntimateAgeRecapWeekResultData.BenchPlayer
    IntimateAgeRecapWeekResultDto.WarmUpRookie -> IntimateAgeRecapWeekResultData.WarmUpRookie
    IntimateAgeRecapWeekResultDto.CasualChamp -> IntimateAgeRecapWeekResultData.CasualChamp
    IntimateAgeRecapWeekResultDto.SteadyGrinder -> IntimateAgeRecapWeekResultData.SteadyGrinder
    IntimateAgeRecapWeekResultDto.DrKegelLegend -> IntimateAgeRecapWeekResultData.DrKegelLegend
}

/**
 * Scans the enum entries in declaration order and returns the first whose `exerciseName` equals
 * this string exactly. The match is case-sensitive. If two entries share a name, the earlier one
 * wins, and no match gives null.
 */
private fun String.mapExerciseTypeToData(): IntimateAgeRecapExerciseTypeData? {
    return IntimateAgeRecapExerciseTypeData.entries.firstOrNull {
        it.exerciseName == this
    }
}

/**
 * Reads the shared fields from the base type of the sealed data model before branching on its
 * subtype. No field needs null handling here, because the response mapping already filled in
 * defaults.
 */
fun mapIntimateAgeRecapDataToDomain(data: IntimateAgeRecapData): IntimateAgeRecap {
    val pfMuscleContracts = data.pfMuscleContracts.mapMusclesContractInfoToDomain()
    val weekResult = data.weekResult.mapWeekResultToDomain()
    val firstWeekProgress = data.firstWeekProgress.map { it.mapProgressToDomain() }
    return when (data) {
        is IntimateAgeRecapData.FirstWeek -> {
            // Every element maps to a domain value here, because unrecognized names were filtered
            // out when the response was mapped.
            IntimateAgeRecap.FirstWeek(
                pfMuscleContracts = pfMuscleContracts,
                weekResult = weekResult,
                firstWeekProgress = firstWeekProgress,
                newExercises = data.newExercises.map { it.mapExerciseTypeToDomain() },
            )
        }
        is IntimateAgeRecapData.SecondWeek -> {
            // The safe call keeps a null `topExercise` as null in the domain model.
            // `topExerciseRepeats` passes through unchanged, including the defaulted 0.
            IntimateAgeRecap.SecondWeek(
                pfMuscleContracts = pfMuscleContracts,
                weekResult = weekResult,
                firstWeekProgress = firstWeekProgress,
                topExercise = data.topExercise?.mapExerciseTypeToDomain(),
                topExerciseRepeats = data.topExerciseRepeats,
                secondWeekProgress = data.secondWeekProgress.map { it.mapProgressToDomain() },
            )
        }
    }
}

/**
 * Runs in the opposite direction to the other mappers, turning a domain recap type into its API
 * enum one to one.
 */
fun mapIntimateAgeRecapTypeToData(domain: IntimateAgeRecapType): IntimateAgeRecapTypeDto {
    return when (domain) {
        IntimateAgeRecapType.FirstWeek -> {
            IntimateAgeRecapTypeDto.FirstWeek
        }
        IntimateAgeRecapType.SecondWeek -> {
            IntimateAgeRecapTypeDto.SecondWeek
        }
    }
}

/**
 * Copies the same five counters as `mapMusclesContractInfoToData`, unchanged.
 */
private fun IntimateAgeMusclesContractInfoData.mapMusclesContractInfoToDomain() = IntimateAgeMusclesContractInfo(
    total = total,
    quick = quick,
    holds = holds,
    gradual = gradual,
    reverse = reverse
)

/**
 * Only four fields reach the domain progress model, and `programVersion` and `streak` stop at the
 * data layer.
 */
private fun IntimateAgeRecapProgressData.mapProgressToDomain() = IntimateAgeRecapProgress(
    createdAt = createdAt,
    day = day,
    month = month,
    progress = progress
)

/**
 * Maps one to one on constant names, mirroring `mapWeekResultToData`.
 */
private fun IntimateAgeRecapWeekResultData.mapWeekResultToDomain() = when (this) {
    IntimateAgeRecapWeekResultData.BenchPlayer -> IntimateAgeRecapWeekResult.BenchPlayer
    IntimateAgeRecapWeekResultData.WarmUpRookie -> IntimateAgeRecapWeekResult.WarmUpRookie
    IntimateAgeRecapWeekResultData.CasualChamp -> IntimateAgeRecapWeekResult.CasualChamp
    IntimateAgeRecapWeekResultData.SteadyGrinder -> IntimateAgeRecapWeekResult.SteadyGrinder
    IntimateAgeRecapWeekResultData.DrKegelLegend -> IntimateAgeRecapWeekResult.DrKegelLegend
}

/**
 * Each data exercise constant maps to the domain constant of the same name. A constant added to
 * the data enum must also get a branch here, or this expression stops compiling.
 */
private fun IntimateAgeRecapExerciseTypeData.mapExerciseTypeToDomain() = when (this) {
    IntimateAgeRecapExerciseTypeData.Trembling -> IntimateAgeRecapExerciseType.Trembling
    IntimateAgeRecapExerciseTypeData.Holding -> IntimateAgeRecapExerciseType.Holding
    IntimateAgeRecapExerciseTypeData.ReverseClamp -> IntimateAgeRecapExerciseType.ReverseClamp
    IntimateAgeRecapExerciseTypeData.FrontClamp -> IntimateAgeRecapExerciseType.FrontClamp
    IntimateAgeRecapExerciseTypeData.Flash -> IntimateAgeRecapExerciseType.Flash
    IntimateAgeRecapExerciseTypeData.SteadyTrembling -> IntimateAgeRecapExerciseType.SteadyTrembling
    IntimateAgeRecapExerciseTypeData.Clamp -> IntimateAgeRecapExerciseType.Clamp
    IntimateAgeRecapExerciseTypeData.ShortHolding -> IntimateAgeRecapExerciseType.ShortHolding
    IntimateAgeRecapExerciseTypeData.Starter -> IntimateAgeRecapExerciseType.Starter
    IntimateAgeRecapExerciseTypeData.Waves -> IntimateAgeRecapExerciseType.Waves
    IntimateAgeRecapExerciseTypeData.Pulsation -> IntimateAgeRecapExerciseType.Pulsation
    IntimateAgeRecapExerciseTypeData.Upstairs -> IntimateAgeRecapExerciseType.Upstairs
    IntimateAgeRecapExerciseTypeData.Downstairs -> IntimateAgeRecapExerciseType.Downstairs
    IntimateAgeRecapExerciseTypeData.SteadyClamp -> IntimateAgeRecapExerciseType.SteadyClamp
    IntimateAgeRecapExerciseTypeData.LongSteadyClamp -> IntimateAgeRecapExerciseType.LongSteadyClamp
    IntimateAgeRecapExerciseTypeData.Push -> IntimateAgeRecapExerciseType.Push
    IntimateAgeRecapExerciseTypeData.Elevator -> IntimateAgeRecapExerciseType.Elevator
}
