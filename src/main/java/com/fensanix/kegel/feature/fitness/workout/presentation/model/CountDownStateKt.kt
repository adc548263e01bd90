/*
 * Holds the countdown's default start, used by CountDownState.Visible.
 */
@file:JvmName("CountDownStateKt")

package com.fensanix.kegel.feature.fitness.workout.presentation.model

internal const val COUNT_DOWN_START_TIME_SECONDS = 3
