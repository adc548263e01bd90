/*
 * Declares a file-private constant for the maximum workout rating.
 */
package com.fensanix.kegel.screens.main.completedworkout

private const val MAX_WORKOUT_RATE = 5 /* ktlint-disable filename */
