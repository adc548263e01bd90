/*
 * Holds a duration and a repeat count, implementing the Level contract.
 */
package com.fensanix.kegel.model

data class Wave(
    override val duration: Float,
    override val repeats: Int
) : Level
