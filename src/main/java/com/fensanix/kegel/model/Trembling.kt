/*
 * Level record of a float duration and integer repeats, compared by value.
 */
package com.fensanix.kegel.model

data class Trembling(
    override val duration: Float,
    override val repeats: Int
) : Level
