/*
 * Five weekly recap result values that kotlinx.serialization encodes by their constant names.
 */
package com.fensanix.kegel.feature.intimateage.recap.common.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class IntimateAgeRecapWeekResultData {
    /**
     * Renaming any constant changes its encoded string, since none carries a SerialName.
     */
    BenchPlayer,
    WarmUpRookie,
    CasualChamp,
    SteadyGrinder,
    DrKegelLegend,
}
