/*
 * Bundles the web subscription with the sexology, meditations, stretching and fitness add-on
 * states into one value.
 */
package com.fensanix.kegel.feature.addons.data.model

data class AddonsData(
    val webSubscription: WebSubscriptionData,
    val sexologyData: AddonSexologyData,
    val meditationsData: AddonMeditationsData,
    val stretchingData: AddonStretchingData,
    val fitnessData: AddonFitnessData,
)
