/*
 * Two subtypes, each wrapping a PFStoryDestination, so callers can tell the two routes apart by
 * subtype when matching with when.
 */
package com.fensanix.kegel.feature.findMuscles.navigation.model

import com.fensanix.kegel.model.PFStoryDestination

sealed class PfStoryDestination {

    data class HowToFindMusclesFromBeforeYouStart(
        val storyDestination: PFStoryDestination,
    ) : PfStoryDestination()

    data class PFStoryDialog(
        val storyDestination: PFStoryDestination,
    ) : PfStoryDestination()
}
