/*
 * Data class satisfying Level with a float duration and an integer repeat count.
 */
package com.fensanix.kegel.model

data class SteadyTrembling(
    override val duration: Float,
    override val repeats: Int
) : Level
