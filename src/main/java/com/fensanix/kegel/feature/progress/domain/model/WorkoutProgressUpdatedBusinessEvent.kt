/*
 * A single payload-free marker that signals workout progress has changed.
 */
package com.fensanix.kegel.feature.progress.domain.model

data object WorkoutProgressUpdatedBusinessEvent
