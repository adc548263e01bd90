/*
 * Value-equal Level record of a float duration and how many repeats it has.
 */
package com.fensanix.kegel.model

data class Rest(
    override val duration: Float,
    override val repeats: Int
) : Level
