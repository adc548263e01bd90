/*
 * Contract answering whether the screen is currently in portrait orientation.
 */
package com.fensanix.kegel.common.sdk.orientation

interface OrientationManager {
    fun isPortraitOrientation(): Boolean
}
