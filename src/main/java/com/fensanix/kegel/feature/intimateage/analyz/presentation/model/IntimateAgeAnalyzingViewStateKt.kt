/*
 * Defines the zero value used as the starting progress.
 */
package com.fensanix.kegel.feature.intimateage.analyz.presentation.model

const val INITIAL_PROGRESS_VALUE = 0f
