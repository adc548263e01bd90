/*
 * Holds the select screen's program rows; init returns a state with no rows.
 */
package com.fensanix.kegel.feature.fitness.selectprogram.presentation.model

data class FitnessSelectProgramViewState(val items: List<FitnessSelectProgramUI>) {
    companion object {
        fun init(): FitnessSelectProgramViewState = FitnessSelectProgramViewState(items = listOf())
    }
}
