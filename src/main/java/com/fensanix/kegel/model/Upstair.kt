/*
 * Holds one level's duration and repeat count for the Level contract.
 */
package com.fensanix.kegel.model

data class Upstair(
    override val duration: Float,
    override val repeats: Int
) : Level
