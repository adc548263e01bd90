/*
 * Supplies the fragment's arguments Bundle on demand and fails fast if none were set.
 */
package com.fensanix.kegel.feature.fitness.landing.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FitnessLandingNavArgsProvider(
    private val fragment: Fragment,
) : Function0<Bundle> {
    override operator fun invoke(): Bundle {
        // Throws IllegalStateException naming the fragment when arguments are null.
        return checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
    }
}
