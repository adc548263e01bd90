/*
 * Holds which optional features are available; init starts with both available.
 */
package com.fensanix.kegel.activities

data class ViewState(
    val isSexologyFeatureAvailable: Boolean,
    val isMeditationFeatureAvailable: Boolean
) {
    companion object {
        fun init(): ViewState = ViewState(true, true)
    }
}
