/*
 * Holds the event names and the scroll key for the landing screen events, all private to this
 * file.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val FITNESS_LANDING_SHOWN = "Fitness Landing Shown"
private const val FITNESS_LANDING_CONTINUE = "Fitness Landing Continue"
private const val FITNESS_LANDING_CLOSE = "Fitness Landing Close"
private const val KEY_SCROLL = "scroll"
