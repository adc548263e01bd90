/*
 * Turns each progress exercise into either a progress bar set to the elapsed day count or a plain
 * open exercise. The list version applies the single-item rule to every element. Items that are
 * not progress exercises pass through untouched.
 */
package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.R
import com.fensanix.kegel.model.ExerciseItem

class ExerciseItemProgressMapperImpl : ExerciseItemProgressMapper {
    override fun ExerciseItem.map(progressOfDays: Int, isFirstSession: Boolean): ExerciseItem {
        return when (this) {
            is ExerciseItem.ProgressExercise -> {
                when {
                    // This check comes before the max-progress check, so the front clamp never
                    // takes the day count. It shows progress 1 on the first session and is opened
                    // on any later one.
                    nameId == R.string.frontClamp -> {
                        if (isFirstSession) {
                            this.currentProgress = 1
                            this
                        } else {
                            this.toOpenExercise()
                        }
                    }

                    // A progress exercise is finished once the days reach its maximum. For
                    // example, with maxProgress 5, a day count of 5 or more yields an
                    // OpenExercise, while 3 sets currentProgress to 3 on the same object.
                    maxProgress <= progressOfDays -> {
                        this.toOpenExercise()
                    }

                    else -> {
                        this.currentProgress = progressOfDays
                        this
                    }
                }
            }
            else -> {
                this
            }
        }
    }

    override fun List<ExerciseItem>.map(progressOfDays: Int, isFirstSession: Boolean): List<ExerciseItem> {
        // The result keeps the input's order and size, because each element maps to exactly one
        // item.
        return this.map { it.map(progressOfDays, isFirstSession) }
    }

    private fun ExerciseItem.ProgressExercise.toOpenExercise(): ExerciseItem.OpenExercise {
        return ExerciseItem.OpenExercise(nameId = nameId, image = image, bigImage = bigImage)
    }
}
