/*
 * Holds one month as a list of days whose entries may be null.
 */
package com.fensanix.kegel.model

data class Month(
    val dayList: List<Day?>
)
