/*
 * Private constants for the poor internet intimate age event name and its keys.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val POOR_INTERNET_INTIMATE_AGE_SHOWN = "Poor Internet Intimate Age Shown"

private const val KEY_SOURCE = "source"
private const val KEY_HAS_INTERNET_CONNECTION = "has internet connection"
