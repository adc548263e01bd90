/*
 * Parcelable enum of two values, Plan and MainScreen, passable through Android Bundles.
 */
package com.fensanix.kegel.feature.intimateage.stories.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class IntimateAgeIntroStoriesOrigin : Parcelable {
    Plan,
    MainScreen,
}
