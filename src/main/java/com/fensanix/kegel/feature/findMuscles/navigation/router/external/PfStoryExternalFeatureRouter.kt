/*
 * Declares the calls the PF story flow uses to leave its own screens, from opening through
 * forwarding to closing.
 */
package com.fensanix.kegel.feature.findMuscles.navigation.router.external

import com.fensanix.kegel.model.PFStoryDestination

interface PfStoryExternalFeatureRouter {

    fun openHowToFindMuscles(storyDestination: PFStoryDestination)

    fun forwardFromPFStoryDialog(storyDestination: PFStoryDestination)

    fun closePfStory()
}
