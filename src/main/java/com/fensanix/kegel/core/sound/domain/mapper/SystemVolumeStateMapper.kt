/*
 * Maps a volume level to a state: any level above zero is kept as Updated, while zero or a
 * negative level becomes Muted.
 */
package com.fensanix.kegel.core.sound.domain.mapper

import com.fensanix.kegel.core.sound.domain.model.SystemVolumeState

fun mapToSystemVolumeState(volume: Int): SystemVolumeState = if (volume > 0) SystemVolumeState.Updated(volume)
else SystemVolumeState.Muted
