/*
 * Contract for setting up a debug view given a NavController.
 */
package com.fensanix.kegel.feature.meditations.debug

import android.view.View

import androidx.navigation.NavController

interface MeditationsDebugInitializer {
    fun initialise(navController: NavController, view: View)
}
