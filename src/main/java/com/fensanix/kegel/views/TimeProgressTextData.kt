/*
 * Pairs a start time with a list of TimeProgressTextStep entries.
 */
package com.fensanix.kegel.views

data class TimeProgressTextData(
    val startTime: Long,
    val steps: List<TimeProgressTextStep>
)
