/*
 * Lists recap exercise types, each holding a lowerCamel exerciseName string alongside its
 * constant.
 */
package com.fensanix.kegel.feature.intimateage.recap.common.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class IntimateAgeRecapExerciseTypeData(
    val exerciseName: String
) {
    Trembling("trembling"),
    Holding("holding"),

    ReverseClamp("reverseClamp"),
    FrontClamp("frontClamp"),
    Flash("flash"),

    SteadyTrembling("steadyTrembling"),
    Clamp("clamp"),
    ShortHolding("shortHolding"),

    Starter("starter"),
    Waves("waves"),
    Pulsation("pulsation"),
    Upstairs("upstairs"),
    Downstairs("downstairs"),
    SteadyClamp("steadyClamp"),
    LongSteadyClamp("longSteadyClamp"),
    Push("push"),
    Elevator("elevator"),
}
