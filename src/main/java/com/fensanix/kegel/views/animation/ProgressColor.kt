/*
 * Pairs colour resource ids for a progress indicator and its track, one pair per usage.
 */
package com.fensanix.kegel.views.animation

import com.fensanix.kegel.R

enum class ProgressColor(val indicatorColor: Int, val trackColor: Int) {
    STORY_PROGRESS(indicatorColor = R.color.white, trackColor = R.color.white_25),
    TRAINING_CHECKLIST_PROGRESS(indicatorColor = R.color.green, trackColor = R.color.dark_grey_blue_45)
}
