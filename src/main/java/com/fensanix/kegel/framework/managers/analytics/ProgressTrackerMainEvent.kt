/*
 * Private constant holding the progress tracker opened event name.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val PROGRESS_TRACKER_MAIN_SHOWN = "Progress Tracker Opened"
