/*
 * Satisfies the stretching debug initializer contract by hiding the passed view; nothing is done
 * with the fragment manager.
 */
package com.fensanix.kegel.feature.stretching.debug

import android.view.View
import androidx.fragment.app.FragmentManager
import com.fensanix.kegel.extensions.hide
import com.fensanix.kegel.stretching.debug.StretchingDebugInitializer

class StretchingDebugInitializerImpl : StretchingDebugInitializer {

    override fun initialise(fragmentManager: FragmentManager, view: View) {
        view.hide()
    }

}
