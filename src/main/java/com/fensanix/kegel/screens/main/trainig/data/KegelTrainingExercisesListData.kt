/*
 * Wraps a list of KegelData, which can mix several different subclasses.
 */
package com.fensanix.kegel.screens.main.trainig.data

data class KegelTrainingExercisesListData(
    val exercises: List<KegelData>
)
