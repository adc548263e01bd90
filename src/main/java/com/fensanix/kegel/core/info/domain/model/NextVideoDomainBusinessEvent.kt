/*
 * Event carrying an index and a video count, with no check between them.
 */
package com.fensanix.kegel.core.info.domain.model

data class NextVideoDomainBusinessEvent(
    val index: Int,
    val numberOfVideos: Int,
) : InfoVideoDomainBusinessEvent()
