/*
 * Level value type carrying a float duration and an integer repeat count.
 */
package com.fensanix.kegel.model

data class Starter(
    override val duration: Float,
    override val repeats: Int
) : Level
