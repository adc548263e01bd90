/*
 * Serves as the flow collector for system volume states, passing each emitted state to the
 * fragment so it updates its volume image button.
 */
package com.fensanix.kegel.screens.main.hybridbilling

import com.fensanix.kegel.core.sound.domain.model.SystemVolumeState

import kotlinx.coroutines.flow.FlowCollector

internal class VolumeStateCollector(
    private val fragment: HybridDarkBillingFragment,
) : FlowCollector<SystemVolumeState> {
    override suspend fun emit(value: SystemVolumeState) {
        fragment.updateVolumeImageButton(value)
    }
}
