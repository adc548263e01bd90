/*
 * Stretching-completion analytics names, plus keys for stretching number, rate and difficulty,
 * kept private to this file as top-level constants.
 */
package com.fensanix.kegel.framework.managers.analytics

/**
 * Collection of private analytics keys.
 */
private const val STRETCHING_COMPLETE_SHOWN = "Stretching Complete Shown"
private const val STRETCHING_COMPLETE_CONTINUE = "Stretching Rate Continue"
private const val STRETCHING_COMPLETE_RATE_SHOWN = "Stretching Rate Shown"
private const val KEY_STRETCHING_NUMBER = "stretching number"
private const val KEY_RATE = "rate"
private const val KEY_DIFFICULTY = "difficulty"
