/*
 * Declares the one navigation entry point for Destination.PfStory values.
 */
package com.fensanix.kegel.framework.navigation.router.pfstory

import com.fensanix.kegel.framework.navigation.Destination

interface PfStoryRouter {
    fun navigate(destination: Destination.PfStory)
}
