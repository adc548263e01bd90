/*
 * Event carrying a VideoInfoSource; data class equality compares only that field.
 */
package com.fensanix.kegel.core.info.domain.model

import com.fensanix.kegel.feature.info.presentation.model.VideoInfoSource

data class EndVideoDomainBusinessEvent(
    val videoInfoSource: VideoInfoSource
) : InfoVideoDomainBusinessEvent()
