/*
 * Models the screen's media as either not yet set or holding a loaded MediaItem.
 */
package com.fensanix.kegel.feature.checklist.giftbilling.presentation.model

import androidx.media3.common.MediaItem

sealed class MediaState {

    data class Loaded(
        val mediaItem: MediaItem,
    ) : MediaState()

    data object Initial : MediaState()
}
