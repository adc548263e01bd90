/*
 * Each training step pairs a title string, a body string and a background drawable. The resource
 * annotations on the constructor parameters let lint check the resource type of each argument. The
 * background is nullable, but every constant here sets one. FIRST_TRAINING_FREE_USER reuses
 * FIRST_TRAINING's drawable with different text.
 */
package com.fensanix.kegel.screens.trainingchecklist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fensanix.kegel.R

enum class CheckListTrainingState(
    @param:StringRes val title: Int,
    @param:StringRes val description: Int,
    @param:DrawableRes val backgroundImage: Int?,
) {
    FIRST_TRAINING(
        title = R.string.learn_kegel_works_title,
        description = R.string.learn_kegel_works_body,
        backgroundImage = R.drawable.lear_kegel
    ),
    SECOND_TRAINING(
        title = R.string.learn_pf_muscles_title,
        description = R.string.learn_pf_muscles_body,
        backgroundImage = R.drawable.lear_pf
    ),
    THIRD_TRAINING(
        title = R.string.learn_basic_kegels_title,
        description = R.string.learn_basic_kegels_body,
        backgroundImage = R.drawable.try_kegel
    ),
    FIRST_TRAINING_FREE_USER(
        title = R.string.what_results_title,
        description = R.string.what_results_body,
        backgroundImage = R.drawable.lear_kegel
    )
}
