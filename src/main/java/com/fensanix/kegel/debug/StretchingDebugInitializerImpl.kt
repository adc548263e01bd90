/*
 * Implements the stretching debug initializer by calling the hide extension on the given view. The
 * fragment manager it receives is never used.
 */
package com.fensanix.kegel.debug

import android.view.View
import androidx.fragment.app.FragmentManager
import com.fensanix.kegel.extensions.hide
import com.fensanix.kegel.stretching.debug.StretchingDebugInitializer

class StretchingDebugInitializerImpl : StretchingDebugInitializer {

    override fun initialise(fragmentManager: FragmentManager, view: View) {
        view.hide()
    }
}
