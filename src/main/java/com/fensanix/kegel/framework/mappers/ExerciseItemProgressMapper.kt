/*
 * Declares extension mappers that fit exercise items, singly or as a list, to a day count.
 */
package com.fensanix.kegel.framework.mappers

import com.fensanix.kegel.model.ExerciseItem

interface ExerciseItemProgressMapper {
    fun ExerciseItem.map(progressOfDays: Int, isFirstSession: Boolean = false): ExerciseItem
    fun List<ExerciseItem>.map(progressOfDays: Int, isFirstSession: Boolean = false): List<ExerciseItem>
}
