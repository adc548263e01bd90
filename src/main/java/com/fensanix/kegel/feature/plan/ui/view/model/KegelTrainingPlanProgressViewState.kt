/*
 * Describes one training-plan progress entry: a completed session count plus drawable resources
 * chosen from the day's completion flag.
 */
package com.fensanix.kegel.feature.plan.ui.view.model

import androidx.annotation.DrawableRes
import com.fensanix.kegel.R

data class KegelTrainingPlanProgressViewState(
    val completedSessionNumber: Int,
    val isTrainingDayCompleted: Boolean,
) {
    @DrawableRes val defaultRes: Int = R.drawable.bg_circle_dark_grey_blue
    /**
     * Computed once at construction: green checkmark when the day is completed, red otherwise.
     */
    @DrawableRes val completedRes: Int =
        if (isTrainingDayCompleted) {
            R.drawable.ic_checkmark_circle_green
        } else {
            R.drawable.ic_checkmark_circle_red
        }
}
