/*
 * Private constant holding the tracker measurement opened event name.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val PROGRESS_TRACKER_MEASUREMENT_SHOWN = "Tracker Measurement Opened"
