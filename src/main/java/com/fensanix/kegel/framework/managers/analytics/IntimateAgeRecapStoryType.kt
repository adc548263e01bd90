/*
 * Recap lengths; toString yields "7 days" or "14 days", logged as the recap type.
 */
package com.fensanix.kegel.framework.managers.analytics

enum class IntimateAgeRecapStoryType(
    private val typeName: String,
) : IntimateAgeRecapAnalyticsType {

    SevenDays("7 days"),
    FourteenDays("14 days");

    override fun toString() = typeName

}
