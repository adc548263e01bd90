/*
 * Level implementation storing a float duration and an integer repeat count, nothing more.
 */
package com.fensanix.kegel.model

data class Push(
    override val duration: Float,
    override val repeats: Int
) : Level
