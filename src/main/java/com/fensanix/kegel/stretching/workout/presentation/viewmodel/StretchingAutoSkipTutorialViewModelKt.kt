/*
 * Defines a file-private default skip count of three.
 */
package com.fensanix.kegel.stretching.workout.presentation.viewmodel

private const val DEFAULT_SKIP_COUNT = 3
