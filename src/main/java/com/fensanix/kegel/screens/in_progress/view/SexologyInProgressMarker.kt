/*
 * Contract for a host that shows or hides its progress view, driven by one Boolean.
 */
package com.fensanix.kegel.screens.in_progress.view

interface SexologyInProgressMarker {
    fun toggleProgressViewState(isProgressViewShown: Boolean)
}
