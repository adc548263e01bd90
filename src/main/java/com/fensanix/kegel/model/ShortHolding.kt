/*
 * Immutable Level record: a float duration paired with an integer repeat count.
 */
package com.fensanix.kegel.model

data class ShortHolding(
    override val duration: Float,
    override val repeats: Int
) : Level
