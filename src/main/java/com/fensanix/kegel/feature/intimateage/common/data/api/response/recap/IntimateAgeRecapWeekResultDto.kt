/*
 * Turns the snake_case weekly recap result strings in API JSON into Kotlin enum constants through
 * kotlinx.serialization.
 */
package com.fensanix.kegel.feature.intimateage.common.data.api.response.recap

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class IntimateAgeRecapWeekResultDto {
    /**
     * Decoding matches these exact strings, so the constant names themselves never appear on the
     * wire.
     */
    @SerialName("bench_player")
    BenchPlayer,

    @SerialName("warm_up_rookie")
    WarmUpRookie,

    @SerialName("casual_champ")
    CasualChamp,

    @SerialName("steady_grinder")
    SteadyGrinder,

    @SerialName("dr_kegel_legend")
    DrKegelLegend
}
