/*
 * Wraps a fragment the class already holds as a no-argument function that returns that same
 * instance on every call.
 */
package com.fensanix.kegel.feature.fitness.landing.ui

import androidx.fragment.app.Fragment

internal class FitnessLandingFragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
