/*
 * Holds the event names for the main fitness screen, the FAQ and the start button.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val FITNESS_MAIN_SHOWN = "Fitness Main Shown"
private const val FITNESS_FAQ_SHOWN = "Fitness FAQ Shown"
private const val FITNESS_START_BUTTON_CLICKED = "Start Fitness Button Tapped"
