/*
 * Events raised by the recap story; the only event is Close.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.presentation.model

sealed class IntimateAgeRecapStoryEvent {

    data object Close : IntimateAgeRecapStoryEvent()
}
