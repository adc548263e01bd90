/*
 * Data-layer form of the recap step, converted to and from the domain enum.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.data.model

enum class IntimateAgeRecapStepDto {
    SEVEN,
    FOURTEEN,
    TWENTY_ONE,
}
