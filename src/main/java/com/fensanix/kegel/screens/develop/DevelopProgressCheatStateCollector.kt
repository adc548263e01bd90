/*
 * Renders one DevelopViewState onto the progress cheat controls of DevelopFragment (status text,
 * button enabled and loading flags, checkbox), then calls updateData to refresh the rest of the
 * screen.
 */
package com.fensanix.kegel.screens.develop

import com.fensanix.kegel.screens.develop.presentation.model.DevelopViewState

internal fun DevelopFragment.updateProgressCheatState(state: DevelopViewState) {
    binding.progressCheatStatusText.text = state.statusMessage
    binding.applyProgressCheatBtn.isEnabled = !state.isLoading
    binding.applyProgressCheatBtn.setLoading(state.isLoading)
    binding.markExercisesAsViewedCheckbox.isChecked = state.markExercisesAsViewed
    updateData()
}
