/*
 * Turns screen actions into domain business events and hands each one to the InfoVideoBroker. The
 * next-video event pairs the played index with the current item count read from the repository.
 * Closing the screen publishes a close event and then clears the broker's event.
 */
package com.fensanix.kegel.feature.info.domain.usecase

import com.fensanix.kegel.core.info.domain.model.AllVideoContentAvailableBusinessEvent
import com.fensanix.kegel.core.info.domain.model.CloseScreenDomainBusinessEvent
import com.fensanix.kegel.core.info.domain.model.EndVideoDomainBusinessEvent
import com.fensanix.kegel.core.info.domain.model.NextVideoDomainBusinessEvent
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoBroker
import com.fensanix.kegel.feature.info.domain.repository.InfoVideoRepository
import com.fensanix.kegel.feature.info.presentation.model.VideoInfoSource

class InfoVideoBusinessEventPublisher(
    private val repository: InfoVideoRepository,
    private val infoVideoBroker: InfoVideoBroker,
) {
    suspend fun onNextVideoPlayed(videoIndex: Int) {
        val items = repository.items
        // The total comes from repository.items at call time. For example, index 2 of 5 items is
        // published as (2, 5).
        infoVideoBroker.publishEvent(
            NextVideoDomainBusinessEvent(videoIndex, items.size)
        )
    }

    suspend fun onEndVideoPlay(videoInfoSource: VideoInfoSource) {
        infoVideoBroker.publishEvent(EndVideoDomainBusinessEvent(videoInfoSource))
    }

    suspend fun onCloseScreen() {
        // Publishing comes before clearing, so the close event is sent before the broker's event
        // is reset.
        infoVideoBroker.publishEvent(CloseScreenDomainBusinessEvent)
        infoVideoBroker.clearEvent()
    }

    suspend fun onAllVideoContentAvailable() {
        infoVideoBroker.publishEvent(AllVideoContentAvailableBusinessEvent)
    }
}
