/*
 * Turns each emitted sound flag into a toggleSound call on the fragment.
 */
package com.fensanix.kegel.feature.info.ui

import kotlinx.coroutines.flow.FlowCollector

internal class SoundStateCollector(
    private val fragment: BaseStoryVideoFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Sound is on only if both flags are true. For example, true with system sound off gives
        // false.
        fragment.toggleSound(
            isSystemSoundEnabled = value && fragment.isSystemSoundEnabled,
        )
    }
}
