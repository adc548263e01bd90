/*
 * Implements the debug initializer by calling the hide extension on the given view and ignoring
 * the fragment manager.
 */
package com.fensanix.kegel.feature.fitness

import android.view.View
import androidx.fragment.app.FragmentManager
import com.fensanix.kegel.extensions.hide
import com.fensanix.kegel.feature.fitness.debug.FitnessDebugInitializer

class FitnessDebugInitializerImpl : FitnessDebugInitializer {

    override fun initialise(fragmentManager: FragmentManager, view: View) {
        view.hide()
    }
}
