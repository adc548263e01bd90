/*
 * Lists the five possible outcome labels for a recap week.
 */
package com.fensanix.kegel.core.intimateage.domain.model.recap

enum class IntimateAgeRecapWeekResult {
    BenchPlayer,
    WarmUpRookie,
    CasualChamp,
    SteadyGrinder,
    DrKegelLegend
}
