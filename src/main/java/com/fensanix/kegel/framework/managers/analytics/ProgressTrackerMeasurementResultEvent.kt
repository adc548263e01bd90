/*
 * Private constants for the measurement saved event name and its result key.
 */
package com.fensanix.kegel.framework.managers.analytics

private const val PROGRESS_TRACKER_MEASUREMENT_SAVED = "Measurement Saved"
private const val PROGRESS_TRACKER_MEASUREMENT_RESULT = "result sec"
