/*
 * Declares one call for setting up stretching debug tooling on a fragment's view.
 */
package com.fensanix.kegel.stretching.debug

import android.view.View
import androidx.fragment.app.FragmentManager

interface StretchingDebugInitializer {

    fun initialise(fragmentManager: FragmentManager, view: View)
}
