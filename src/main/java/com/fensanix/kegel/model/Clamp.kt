/*
 * Level whose duration and repeats map to same-named JSON keys via Gson.
 */
package com.fensanix.kegel.model

import com.google.gson.annotations.SerializedName

data class Clamp(
    @SerializedName("duration") override val duration: Float,
    @SerializedName("repeats") override val repeats: Int
) : Level
