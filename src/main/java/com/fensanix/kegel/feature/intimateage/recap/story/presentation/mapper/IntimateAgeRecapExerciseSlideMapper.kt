/*
 * Turns recap exercise types into slide models that carry a name string and a large image
 * drawable. The list slide shows up to four newly introduced exercises from a first-week recap and
 * picks a one-to-four layout by how many remain. The top-exercise slide pairs a single type with
 * its repeat count. Both paths go through the same type-to-resources table, so an exercise gets
 * the same name and image on either slide.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.presentation.mapper

import com.fensanix.kegel.R
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecap
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapExerciseType
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStorySlide

/**
 * Caps the list slide at the size of the largest layout variant, Four.
 */
private const val MAX_NEW_EXERCISES = 4

internal fun mapToIntimateAgeRecapExercisesSlide(
    recap: IntimateAgeRecap,
): IntimateAgeRecapStorySlide.Exercises? {
    // Only a FirstWeek recap supplies new exercises. A SecondWeek recap yields null here, which
    // makes the whole function return null.
    val exercises = when (recap) {
        is IntimateAgeRecap.FirstWeek -> recap.newExercises
        is IntimateAgeRecap.SecondWeek -> null
    }
    // A null list and an empty list both end in null, so the caller's listOfNotNull skips the
    // slide instead of rendering an empty layout.
    return if (!exercises.isNullOrEmpty()) {
        // The order of newExercises is kept. With six entries, the first four become topLeft,
        // topRight, bottomLeft and bottomRight of Four, and the other two are dropped.
        val exercisesForSlide = exercises
            .take(MAX_NEW_EXERCISES)
            .map(::mapToRecapExercise)
        when (exercisesForSlide.size) {
            1 -> IntimateAgeRecapStorySlide.Exercises.One(
                center = exercisesForSlide[0],
            )
            2 -> IntimateAgeRecapStorySlide.Exercises.Two(
                left = exercisesForSlide[0],
                right = exercisesForSlide[1],
            )
            3 -> IntimateAgeRecapStorySlide.Exercises.Three(
                topLeft = exercisesForSlide[0],
                topRight = exercisesForSlide[1],
                bottom = exercisesForSlide[2],
            )
            4 -> IntimateAgeRecapStorySlide.Exercises.Four(
                topLeft = exercisesForSlide[0],
                topRight = exercisesForSlide[1],
                bottomLeft = exercisesForSlide[2],
                bottomRight = exercisesForSlide[3],
            )
            else -> null
        }
    } else {
        null
    }
}

/**
 * Builds the top-exercise slide for one exercise type and passes the repeat count through
 * unchanged. The second-week mapper calls it only when topExercise is not null.
 */
internal fun mapToIntimateAgeRecapFourteenExerciseSlide(
    type: IntimateAgeRecapExerciseType,
    topExerciseRepeats: Int,
): IntimateAgeRecapStorySlide.TopExercise {
    return IntimateAgeRecapStorySlide.TopExercise(
        topExerciseRepeats = topExerciseRepeats,
        exercise = mapToRecapExercise(type),
    )
}

private fun mapToRecapExercise(
    type: IntimateAgeRecapExerciseType,
): IntimateAgeRecapStorySlide.Exercise {
    // The when is used as the return value, so it must cover every IntimateAgeRecapExerciseType. A
    // newly added type will not compile until it gets a name and image pair here.
    return when (type) {
        IntimateAgeRecapExerciseType.Trembling -> newExerciseInstance(
            nameResId = R.string.trembling,
            imageResId = R.drawable.trembling_big,
        )
        IntimateAgeRecapExerciseType.Holding -> newExerciseInstance(
            nameResId = R.string.holding,
            imageResId = R.drawable.hold_big,
        )
        IntimateAgeRecapExerciseType.ReverseClamp -> newExerciseInstance(
            nameResId = R.string.reverseClamp,
            imageResId = R.drawable.reverse_clamp_big,
        )
        IntimateAgeRecapExerciseType.FrontClamp -> newExerciseInstance(
            nameResId = R.string.frontClamp,
            imageResId = R.drawable.front_clamp_big,
        )
        IntimateAgeRecapExerciseType.Flash -> newExerciseInstance(
            nameResId = R.string.flash,
            imageResId = R.drawable.flash_big,
        )
        IntimateAgeRecapExerciseType.SteadyTrembling -> newExerciseInstance(
            nameResId = R.string.steadyTrembling,
            imageResId = R.drawable.steady_trembling_big,
        )
        IntimateAgeRecapExerciseType.Clamp -> newExerciseInstance(
            nameResId = R.string.clamp,
            imageResId = R.drawable.clamp_big,
        )
        IntimateAgeRecapExerciseType.ShortHolding -> newExerciseInstance(
            nameResId = R.string.shortHolding,
            imageResId = R.drawable.short_holding_big,
        )
        IntimateAgeRecapExerciseType.Starter -> newExerciseInstance(
            nameResId = R.string.starter,
            imageResId = R.drawable.starter_big,
        )
        IntimateAgeRecapExerciseType.Waves -> newExerciseInstance(
            nameResId = R.string.waves,
            imageResId = R.drawable.waves_big,
        )
        IntimateAgeRecapExerciseType.Pulsation -> newExerciseInstance(
            nameResId = R.string.pulsation,
            imageResId = R.drawable.pulsation_big,
        )
        IntimateAgeRecapExerciseType.Upstairs -> newExerciseInstance(
            nameResId = R.string.upstairs,
            imageResId = R.drawable.upstairs_big,
        )
        IntimateAgeRecapExerciseType.Downstairs -> newExerciseInstance(
            nameResId = R.string.downstairs,
            imageResId = R.drawable.downstairs_big,
        )
        IntimateAgeRecapExerciseType.SteadyClamp -> newExerciseInstance(
            nameResId = R.string.steadyClamp,
            imageResId = R.drawable.steady_clamp_big,
        )
        IntimateAgeRecapExerciseType.LongSteadyClamp -> newExerciseInstance(
            nameResId = R.string.longSteadyClamp,
            imageResId = R.drawable.long_steady_clamp_big,
        )
        IntimateAgeRecapExerciseType.Push -> newExerciseInstance(
            nameResId = R.string.push,
            imageResId = R.drawable.plates_big,
        )
        IntimateAgeRecapExerciseType.Elevator -> newExerciseInstance(
            nameResId = R.string.elevator,
            imageResId = R.drawable.elevator_big,
        )
    }
}

/**
 * This is the single place where Exercise is constructed, which keeps each branch of the table
 * above down to one resource pair.
 */
private fun newExerciseInstance(
    nameResId: Int,
    imageResId: Int,
): IntimateAgeRecapStorySlide.Exercise {
    return IntimateAgeRecapStorySlide.Exercise(
        nameResId = nameResId,
        imageResId = imageResId,
    )
}
