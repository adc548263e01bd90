/*
 * Lists the main screen's variants: initializing, unlocked with an age text and item list, a
 * locked countdown, or a no-connection view.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

import com.fensanix.kegel.nowifi.view.model.NoWiFiViewState
import kotlinx.collections.immutable.PersistentList

/**
 * Bundled asset path used as Unlocked's videoUri unless the caller passes another.
 */
private const val UNLOCKED_VIDEO_URI = "file:///android_asset/intimateage/kegel_age_bg-inAPP.mp4"

internal sealed class MainScreenState {
    data object Initializing : MainScreenState()

    data class Unlocked(
            val videoUri: String = UNLOCKED_VIDEO_URI,
            val intimateAge: String,
            val itemList: PersistentList<IntimateAgeMainUnlockedItem>,
    ) : MainScreenState()

    data class LockedTimer(val state: LockedTimerState) : MainScreenState()

    data class NoWifi(val state: NoWiFiViewState) : MainScreenState()
}
