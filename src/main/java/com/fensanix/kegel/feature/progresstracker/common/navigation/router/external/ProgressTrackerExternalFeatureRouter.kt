/*
 * Declares five parameterless open calls for implementations to carry out; none return data.
 */
package com.fensanix.kegel.feature.progresstracker.common.navigation.router.external

interface ProgressTrackerExternalFeatureRouter {

    fun openBeforeYouStart()

    fun openHowToFindRightMuscles()

    fun openIntimateAgeTimerCongrats()

    fun openBilling()

    fun openIntimateAgeAnalyzing()

}
