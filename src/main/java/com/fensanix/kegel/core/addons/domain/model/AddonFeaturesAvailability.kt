package com.fensanix.kegel.core.addons.domain.model

/**
 * Information about the availability of features across all addons.
 */
data class AddonFeaturesAvailability(
    val isSexologyAvailable: Boolean,
    val isMeditationsAvailable: Boolean,
    val isStretchingAvailable: Boolean,
    val isFitnessAvailable: Boolean,
)
