/*
 * Holds one exercise level parsed from JSON, with one list per exercise keyed by its display name;
 * Gson fills each field from the key in its SerializedName annotation, so Kotlin names and JSON
 * keys can differ.
 */
package com.fensanix.kegel.model

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without running Kotlin's constructor checks, so a key missing from the JSON
 * leaves its list null despite the non-null type.
 */
data class ExerciseLevel(
    @SerializedName("Clamp")
    val clamp: List<Clamp>,
    @SerializedName("Downstairs")
    val downstairs: List<Downstair>,
    @SerializedName("Elevator")
    val elevator: List<Elevator>,
    @SerializedName("Flash")
    val flash: List<Flash>,
    @SerializedName("Front Clamp")
    val frontClamp: List<FrontClamp>,
    @SerializedName("Holding")
    val holding: List<Holding>,
    @SerializedName("Long Steady Clamp")
    val longSteadyClamp: List<LongSteadyClamp>,
    @SerializedName("Pulsation")
    val pulsation: List<Pulsation>,
    @SerializedName("Push")
    val push: List<Push>,
    @SerializedName("Rest")
    val rest: List<Rest>,
    @SerializedName("Reverse Clamp")
    val reverseClamp: List<ReverseClamp>,
    @SerializedName("Short Holding")
    val shortHolding: List<ShortHolding>,
    @SerializedName("Starter")
    val starter: List<Starter>,
    @SerializedName("Steady Clamp")
    val steadyClamp: List<SteadyClamp>,
    @SerializedName("Steady Trembling")
    val steadyTrembling: List<SteadyTrembling>,
    @SerializedName("Trembling")
    val trembling: List<Trembling>,
    @SerializedName("Upstairs")
    val upstairs: List<Upstair>,
    @SerializedName("Waves")
    val waves: List<Wave>
)
