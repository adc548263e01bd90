/*
 * Ignores navController and only hides the given view, so no debug controls show.
 */
package com.fensanix.kegel.feature.meditations.debug

import android.view.View

import androidx.navigation.NavController

import com.fensanix.kegel.extensions.hide

class MeditationsDebugInitializerImpl : MeditationsDebugInitializer {
    override fun initialise(navController: NavController, view: View) {
        view.hide()
    }
}
