/*
 * Holds one step's title and subtitle resource ids and its remaining time in milliseconds.
 */
package com.fensanix.kegel.views

data class TimeProgressTextStep(val titleId: Int, val subtitleId: Int, val time: Long)
