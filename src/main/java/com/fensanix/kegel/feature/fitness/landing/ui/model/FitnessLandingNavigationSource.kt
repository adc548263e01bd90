/*
 * Names the two origins a fitness landing navigation can come from.
 */
package com.fensanix.kegel.feature.fitness.landing.ui.model

enum class FitnessLandingNavigationSource {
    Plan,
    FitnessInfo
}
