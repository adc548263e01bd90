/*
 * Sets the seconds a Visible countdown starts from when no seconds value is passed.
 */
@file:JvmName("CountDownStateKt")

package com.fensanix.kegel.stretching.workout.presentation.model

const val COUNT_DOWN_START_TIME_SECONDS = 3
