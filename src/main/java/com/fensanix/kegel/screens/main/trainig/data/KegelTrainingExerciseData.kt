/*
 * Describes one exercise by resource IDs and progress. Only currentProgress is a var, so changing
 * it also changes equals and hashCode.
 */
package com.fensanix.kegel.screens.main.trainig.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class KegelTrainingExerciseData(
    @StringRes val nameId: Int,
    val isOpen: Boolean = true,
    @DrawableRes val image: Int,
    val maxProgress : Int,
    var currentProgress: Int = 0
) : KegelData()
