package com.fensanix.kegel.screens.main.trainig.viewmodel

/**
 * Two navigation events for the training view model: Main and Landing.
 */
enum class FitnessNavigationEvent {
    Main,
    Landing,
}
