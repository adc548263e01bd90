/*
 * Models list entries as a sealed pair of kinds that share name, image and big-image ints, so a
 * when over them needs only two branches.
 */
package com.fensanix.kegel.model

import com.fensanix.kegel.R

sealed class ExerciseItem {

    abstract val image: Int
    abstract val bigImage: Int
    abstract val nameId: Int

    /**
     * currentProgress is mutable and starts at zero.
     */
    data class ProgressExercise(
        override val nameId: Int,
        override val image: Int,
        override val bigImage: Int,
        val maxProgress: Int,
        var currentProgress: Int = 0
    ) : ExerciseItem()


    /**
     * status defaults to the available string resource.
     */
    data class OpenExercise(
        override val nameId: Int,
        val status: Int = R.string.available,
        override val image: Int,
        override val bigImage: Int
    ) : ExerciseItem()

}
