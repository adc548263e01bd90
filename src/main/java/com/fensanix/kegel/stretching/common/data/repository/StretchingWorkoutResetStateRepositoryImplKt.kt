/*
 * Holds the completed-workouts count written when stretching state resets.
 */
package com.fensanix.kegel.stretching.common.data.repository

internal const val EMPTY_PROGRESS = 0
