/*
 * Level data holder; two instances with equal duration and repeats compare equal.
 */
package com.fensanix.kegel.model

data class ReverseClamp(
    override val duration: Float,
    override val repeats: Int
) : Level
