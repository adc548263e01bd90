package com.fensanix.kegel.feature.fitness.common.data.model

import kotlinx.serialization.Serializable

/**
 * The content of assets/fitness/fitness_data_*.json; each property name is its key in the file.
 */
@Serializable
data class FitnessData(
    val fitnessPrograms: List<FitnessProgram>,
    val fitnessStages: List<FitnessStage>,
    val fitnessTutorials: List<FitnessTutorial>,
    val fitnessExercises: List<FitnessExercise>,
    val fitnessRests: List<FitnessRest>,
)
