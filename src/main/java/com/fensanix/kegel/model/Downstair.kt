/*
 * Level that carries a Float duration and an Int repeats count.
 */
package com.fensanix.kegel.model

data class Downstair(
    override val duration: Float,
    override val repeats: Int
) : Level
