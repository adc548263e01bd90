/*
 * Adds a prepare overload that also chooses the bar colors.
 */
package com.fensanix.kegel.views.animation

interface TrainingProgress : StoryProgress {
    fun prepare(count: Int, progressColor: ProgressColor)
}
