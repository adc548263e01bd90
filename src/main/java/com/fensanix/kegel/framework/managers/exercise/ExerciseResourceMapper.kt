/*
 * Translates exercise names into Android resource ids. A display name becomes a string id, and
 * that string id selects a large image, a small image or a description string. Each lookup is an
 * exact match, and any value it does not list falls back to the reverse clamp resource instead of
 * failing, so an unknown exercise still gets a picture and text.
 */
package com.fensanix.kegel.framework.managers.exercise

import com.fensanix.kegel.R

/**
 * Expects an R.string id such as getExerciseStringIdByName returns, not the name text;
 * R.string.push maps to the plates_big drawable.
 */
fun getBigImageIdByName(value: Int) = when (value) {
    R.string.frontClamp -> R.drawable.front_clamp_big
    R.string.reverseClamp -> R.drawable.reverse_clamp_big
    R.string.clamp -> R.drawable.clamp_big
    R.string.steadyClamp -> R.drawable.steady_clamp_big
    R.string.longSteadyClamp -> R.drawable.long_steady_clamp_big
    R.string.flash -> R.drawable.flash_big
    R.string.pulsation -> R.drawable.pulsation_big
    R.string.holding -> R.drawable.hold_big
    R.string.shortHolding -> R.drawable.short_holding_big
    R.string.trembling -> R.drawable.trembling_big
    R.string.steadyTrembling -> R.drawable.steady_trembling_big
    R.string.upstairs -> R.drawable.upstairs_big
    R.string.elevator -> R.drawable.elevator_big
    R.string.downstairs -> R.drawable.downstairs_big
    R.string.starter -> R.drawable.starter_big
    R.string.waves -> R.drawable.waves_big
    R.string.push -> R.drawable.plates_big
    else -> R.drawable.reverse_clamp_big
}

/**
 * Takes the same keys as the large-image mapping and returns the small drawable variants, with the
 * same reverse clamp fallback.
 */
fun getLittleImageIdByName(value: Int) = when (value) {
    R.string.frontClamp -> R.drawable.front_clamp
    R.string.reverseClamp -> R.drawable.reverse_clamp
    R.string.clamp -> R.drawable.clamp
    R.string.steadyClamp -> R.drawable.steady_clamp
    R.string.longSteadyClamp -> R.drawable.long_steady_clamp
    R.string.flash -> R.drawable.flash
    R.string.pulsation -> R.drawable.pulsation
    R.string.holding -> R.drawable.holding
    R.string.shortHolding -> R.drawable.short_holidng
    R.string.trembling -> R.drawable.trembling
    R.string.steadyTrembling -> R.drawable.steady_trembling
    R.string.upstairs -> R.drawable.upstairs
    R.string.elevator -> R.drawable.elevator
    R.string.downstairs -> R.drawable.downstairs
    R.string.starter -> R.drawable.starter
    R.string.waves -> R.drawable.waves
    R.string.push -> R.drawable.push
    else -> R.drawable.reverse_clamp
}

/**
 * Returns the description string id for an exercise string id. For example, R.string.rest, which
 * getExerciseStringIdByName can return, is not listed here and so yields reverseClamp_description.
 */
fun getDescriptionByName(value: Int) = when (value) {
    R.string.frontClamp -> R.string.frontClamp_description
    R.string.reverseClamp -> R.string.reverseClamp_description
    R.string.clamp -> R.string.clamp_description
    R.string.steadyClamp -> R.string.steadyClamp_description
    R.string.longSteadyClamp -> R.string.longSteadyClamp_description
    R.string.flash -> R.string.flash_description
    R.string.pulsation -> R.string.pulsation_description
    R.string.holding -> R.string.holding_description
    R.string.shortHolding -> R.string.shortHolding_description
    R.string.trembling -> R.string.trembling_description
    R.string.steadyTrembling -> R.string.steadyTrembling_description
    R.string.upstairs -> R.string.upstairs_description
    R.string.elevator -> R.string.elevator_description
    R.string.downstairs -> R.string.downstairs_description
    R.string.starter -> R.string.starter_description
    R.string.waves -> R.string.waves_description
    R.string.push -> R.string.push_description
    else -> R.string.reverseClamp_description
}


/**
 * Matching is exact and case-sensitive, so "front clamp" or a name with trailing spaces falls to
 * the reverseClamp default; "Rest" is the only name here that the other three mappings do not
 * list.
 */
fun getExerciseStringIdByName(value: String): Int = when (value) {
    "Front Clamp" -> R.string.frontClamp
    "Reverse Clamp" -> R.string.reverseClamp
    "Clamp" -> R.string.clamp
    "Steady Clamp" -> R.string.steadyClamp
    "Long Steady Clamp" -> R.string.longSteadyClamp
    "Flash" -> R.string.flash
    "Pulsation" -> R.string.pulsation
    "Holding" -> R.string.holding
    "Short Holding" -> R.string.shortHolding
    "Trembling" -> R.string.trembling
    "Steady Trembling" -> R.string.steadyTrembling
    "Upstairs" -> R.string.upstairs
    "Elevator" -> R.string.elevator
    "Downstairs" -> R.string.downstairs
    "Starter" -> R.string.starter
    "Waves" -> R.string.waves
    "Push" -> R.string.push
    "Rest" -> R.string.rest
    else -> R.string.reverseClamp
}
