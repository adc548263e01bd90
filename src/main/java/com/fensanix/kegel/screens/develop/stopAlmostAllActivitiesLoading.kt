package com.fensanix.kegel.screens.develop

/**
 * Clears the loading spinner on the complete-almost-all-activities button once work finishes.
 */
private fun DevelopFragment.stopAlmostAllActivitiesLoading() {
    binding.developCompleteAlmostAllActivitiesBtn.isLoading = false
}
