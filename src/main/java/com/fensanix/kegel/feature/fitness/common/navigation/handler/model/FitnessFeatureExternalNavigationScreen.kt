/*
 * Lists the two fitness entry screens the external navigation handler returns.
 */
package com.fensanix.kegel.feature.fitness.common.navigation.handler.model

enum class FitnessFeatureExternalNavigationScreen {
    FitnessMain,
    FitnessLanding
}
