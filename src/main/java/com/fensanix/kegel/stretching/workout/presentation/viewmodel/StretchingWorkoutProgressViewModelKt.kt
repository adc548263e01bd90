/*
 * Defines the full progress value used by finish states.
 */
package com.fensanix.kegel.stretching.workout.presentation.viewmodel

const val MAX_PROGRESS = 100
