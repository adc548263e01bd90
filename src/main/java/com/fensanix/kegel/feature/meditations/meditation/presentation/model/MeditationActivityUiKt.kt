/*
 * The playing time the mapper puts in when an activity has none.
 */
package com.fensanix.kegel.feature.meditations.meditation.presentation.model

const val DEFAULT_MEDITATION_ACTIVITY_PROGRESS_TIME = -1L
