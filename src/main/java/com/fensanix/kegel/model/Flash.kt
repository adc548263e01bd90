/*
 * A plain value type that gives a Level its duration and repeat count.
 */
package com.fensanix.kegel.model

data class Flash(
    override val duration: Float,
    override val repeats: Int
) : Level
