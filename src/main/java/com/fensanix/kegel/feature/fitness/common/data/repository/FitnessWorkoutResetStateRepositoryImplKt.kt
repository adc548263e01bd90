/*
 * Holds the zero completed-workout count that the reset repository stores.
 */
package com.fensanix.kegel.feature.fitness.common.data.repository

internal const val EMPTY_PROGRESS = 0
