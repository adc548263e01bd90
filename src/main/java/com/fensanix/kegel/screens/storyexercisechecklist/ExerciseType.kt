/*
 * Pairs each exercise step with two string resources, a numbered heading and a name; the two
 * trembling entries share both strings.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import androidx.annotation.StringRes
import com.fensanix.kegel.R

enum class ExerciseType(@StringRes val exerciseNumber: Int, @StringRes val exerciseName: Int) {
    HOLDING(R.string.learn_the_1st_exercise, R.string.shortHolding),
    TREMBLING_EXPLANATION(R.string.learn_the_2nd_exercise, R.string.trembling),
    TREMBLING_EXERCISE(R.string.learn_the_2nd_exercise, R.string.trembling)
}
