/*
 * Returns the fixed fragment it was built with, serving as the owner producer for the sound state
 * view model.
 */
package com.fensanix.kegel.feature.info.ui

import androidx.fragment.app.Fragment

class StorySoundStateOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment
        = fragment
}
