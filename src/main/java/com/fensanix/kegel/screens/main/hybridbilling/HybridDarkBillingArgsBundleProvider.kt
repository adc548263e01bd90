/*
 * Yields the fragment's arguments bundle when invoked, throwing IllegalStateException rather than
 * returning null when no arguments were set.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import android.os.Bundle

import androidx.fragment.app.Fragment

class HybridDarkBillingArgsBundleProvider(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        val argsBundle = fragment.arguments
        if (argsBundle == null) {
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
        return argsBundle
    }
    
}
