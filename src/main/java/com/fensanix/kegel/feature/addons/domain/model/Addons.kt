/*
 * Bundles the web subscription and four add-on data sets into one value.
 */
package com.fensanix.kegel.feature.addons.domain.model

data class Addons(
    val webSubscription: WebSubscription,
    val sexologyData: AddonSexology,
    val meditationsData: AddonMeditations,
    val stretchingData: AddonStretching,
    val fitnessData: AddonFitness,
)
