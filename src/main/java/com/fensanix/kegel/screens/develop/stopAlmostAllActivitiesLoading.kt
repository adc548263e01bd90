/*
 * Turns off the loading indicator on the complete-almost-all-activities button.
 */
package com.fensanix.kegel.screens.develop

internal fun DevelopFragment.stopAlmostAllActivitiesLoading() {
    binding.developCompleteAlmostAllActivitiesBtn.setLoading(false)
}
