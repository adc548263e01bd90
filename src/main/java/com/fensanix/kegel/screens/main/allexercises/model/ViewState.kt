/*
 * Screen state holding the exercise list; initial has an empty list.
 */
package com.fensanix.kegel.screens.main.allexercises.model

import com.fensanix.kegel.model.ExerciseItem

data class ViewState(
    val exerciseList: List<ExerciseItem>,
) {
    companion object {
        val initial = ViewState(emptyList())
    }
}
