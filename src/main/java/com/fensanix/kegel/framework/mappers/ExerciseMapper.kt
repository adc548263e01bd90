/*
 * Declares mapping of exercises onto the values stored for a difficulty level.
 */
package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.model.Exercise

interface ExerciseMapper {

    fun map(exercises: List<Exercise>, level: Int): List<Exercise>


    fun map(exercise: Exercise, level: Int): Exercise
}
