/*
 * Shared shape for levels: levelDuration multiplies duration by 1000 and rounds, so 1.5f gives
 * 1500.
 */
package com.fensanix.kegel.model

import kotlin.math.roundToLong

interface Level {
    val duration: Float
    val repeats: Int

    val levelDuration get() = (duration * 1000).roundToLong()
    val levelRepeats get() = repeats
}
