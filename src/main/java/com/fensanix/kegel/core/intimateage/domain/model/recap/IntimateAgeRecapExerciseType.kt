/*
 * Lists the exercise kinds that a recap can name as its new or top exercises.
 */
package com.fensanix.kegel.core.intimateage.domain.model.recap

enum class IntimateAgeRecapExerciseType {
    Trembling,
    Holding,
    ReverseClamp,
    FrontClamp,
    Flash,
    SteadyTrembling,
    Clamp,
    ShortHolding,
    Starter,
    Waves,
    Pulsation,
    Upstairs,
    Downstairs,
    SteadyClamp,
    LongSteadyClamp,
    Push,
    Elevator,
}
