package com.fensanix.kegel.feature.fitness.debug

import android.view.View

import androidx.fragment.app.FragmentManager

/**
 * Responsible to build debug activity object and withdraw it to front (beyond all views presented in
 * given [view])
 */
interface FitnessDebugInitializer {

    /**
     * Make debugs alive
     */
    fun initialise(fragmentManager: FragmentManager, view: View)
}
