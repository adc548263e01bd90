/*
 * Level implementation that simply stores a float duration and integer repeats.
 */
package com.fensanix.kegel.model

data class SteadyClamp(
    override val duration: Float,
    override val repeats: Int
) : Level
