/*
 * Names the two recap kinds, first week and second week.
 */
package com.fensanix.kegel.core.intimateage.domain.model.recap

enum class IntimateAgeRecapType {
    FirstWeek,
    SecondWeek
}
