/*
 * Pulse length in milliseconds and the amplitude scale shared by handlers.
 */
package com.fensanix.kegel.framework.managers.vibration

internal const val HAPTIC_PULSE_TIME = 17L
internal const val MAX_AMPLITUDE = 253
