/*
 * Immutable Level value holding a float duration and an integer repeat count.
 */
package com.fensanix.kegel.model

data class Pulsation(
    override val duration: Float,
    override val repeats: Int
) : Level
